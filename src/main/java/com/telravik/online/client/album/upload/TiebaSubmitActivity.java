/*
 * Screen for writing a text post with up to nine pictures, under the category taken from the
 * launching HomeBean. initView reads the logged-in user and the category, and initData configures
 * the shared ImagePicker. resume rebuilds the picture grid from the picker's selection every time
 * the screen comes back. Send checks the text length and the network, then posts the text. Only
 * after a positive response code does it upload the pictures through the inherited upload, tagged
 * with the same link, and close the screen.
 */
package com.telravik.online.client.album.upload;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.telravik.online.client.AppManager;
import com.telravik.online.client.adapter.AlbunAdapter;
import com.telravik.online.client.bean.HomeBean;
import com.telravik.online.client.bean.UserBean;
import com.telravik.online.client.http.HttpPostMethod;
import com.telravik.online.client.http.HttpResultInterface;
import com.telravik.online.client.http.HttpTool;
import com.telravik.online.client.response.BaseResponse;
import com.telravik.online.client.util.PageAnimationUtil;
import com.telravik.online.client.util.StringUtil;
import com.telravik.online.client.util.ToastTool;
import com.telravik.online.client.widget.CustomGridView;
import com.telravik.online.poem.client.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.loader.GlideImageLoader;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewActivity;
import com.lzy.imagepicker.view.CropImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TiebaSubmitActivity
        extends AlbumBaseActivity
        implements
        View.OnClickListener, AlbunAdapter.OnItemClick {

    /**
     * Character cap used for the counter and its length filter; afterTextChanged shows how many
     * characters remain.
     */
    private final int max_length = 140;
    private TextView mContentSize;
    private EditText memoEditText;
    private ImagePicker imagePicker;
    private ImageView imagebtn;
    private CustomGridView gridView;
    private AlbunAdapter albunAdapter;
    private UserBean userBean;
    private HomeBean homeBean;
    private InputMethodManager imm;

    /**
     * Upper bound on selected pictures; it also decides whether the grid gets an extra add tile.
     */
    private final int max_picture = 9;

    /**
     * Stores the category bean under "homeBean", the key initView reads back.
     */
    public static void startActivity(Context context, HomeBean homeBean) {
        context.startActivity(new Intent(context, TiebaSubmitActivity.class).putExtra("homeBean", homeBean));
    }

    @Override
    public int bindLayout() {
        return R.layout.tieba_evaluate;
    }

    @Override
    public void initView(View view) {
        // A login is required: with no stored user, the screen is finished and a login prompt
        // toast is shown.
        userBean = UserBean.getUser(mApplication);
        if(userBean==null) {
            AppManager.getAppManager().finishActivity();
            ToastTool.toastMessage(this,R.string.login_please);
        }
        homeBean = (HomeBean) getIntent().getSerializableExtra("homeBean");
        if(homeBean==null) {
            AppManager.getAppManager().finishActivity();
        }
        action_title.setText(homeBean.getName());
        action_right.setText(R.string.send_tieba);
        memoEditText = $(R.id.memo);
        mContentSize = $(R.id.order_num_text);

        // The counter starts as zero out of max_length, before any text change fires.
        mContentSize.setText("0/"+max_length);
        InputFilter[] filters = {new InputFilter.LengthFilter(this.max_length)};
        mContentSize.setFilters(filters);

        gridView = (CustomGridView) findViewById(R.id.gridview);
        // The grid stays hidden until resume finds selected pictures; the single picture button
        // shows instead.
        gridView.setVisibility(View.GONE);
        imagebtn = $(R.id.pic_btn);
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

    }

    @Override
    public void initData(Context mContext) {
        getImagePicker();
    }

    /**
     * ImagePicker is a shared singleton, so its settings and selection outlive this screen.
     * Clearing the selection at the end keeps pictures from an earlier use out of this post. The
     * second setSelectLimit call replaces the first, so up to max_picture pictures can be chosen.
     */
    public void getImagePicker() {
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setSelectLimit(1);    //选中数量限制
        imagePicker.setMultiMode(true);
        imagePicker.setSelectLimit(max_picture);    //选中数量限制
        imagePicker.setCrop(false);        //不进行裁剪
        imagePicker.setFocusWidth(1000);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(1000);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.getSelectedImages().clear();

    }

    /**
     * Callback from AlbunAdapter. When flag is true, it opens the picker grid with request 100 to
     * add pictures; when false, it previews the tapped picture.
     */
    @Override
    public void onclick(int position, boolean flag) {
        if(flag) {
            Intent intent = new Intent(getContext(), ImageGridActivity.class);
            startActivityForResult(intent, 100);
        }else{
            showViewPager(position);
        }
    }

    @Override
    public void initListener() {
        imagebtn.setOnClickListener(this);
        action_right.setOnClickListener(this);
        action_back.setOnClickListener(this);
        memoEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Shows the remaining count plus a unit character: 25 typed characters gives 115 with
            // the unit.
            @Override
            public void afterTextChanged(Editable s) {
                mContentSize.setText(max_length-s.length()+"字");
            }
        });

    }


    /**
     * Does nothing when no picture is selected. Otherwise it opens the preview at the tapped
     * position with the whole selection, not as originals, under request code 1003.
     */
    private void showViewPager(int position) {
        if (imagePicker.getSelectedImages().size() > 0) {
            Intent intent = new Intent(this, ImagePreviewActivity.class);
            intent.putExtra("selected_image_position", position);
            intent.putExtra("extra_image_items", imagePicker.getSelectedImages());
            intent.putExtra("isOrigin", false);
            startActivityForResult(intent, 1003);
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.action_back:
                AppManager.getAppManager().finishActivity();
                PageAnimationUtil.downd(getContext());
                break;
            case R.id.pic_btn:
                Intent intent = new Intent(getContext(), ImageGridActivity.class);
                startActivityForResult(intent, 100);
                break;
            // The keyboard is hidden first. Text that is empty or shorter than 10 characters shows
            // a toast and stops before any request. Without a network, Submit is not called.
            case R.id.action_right:
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                String content = memoEditText.getText().toString();
                if(StringUtil.isEmpty(content) || content.length()<10) {
                    ToastTool.toastMessage(this,"请最少输入10个文字的描述！");
                    return;
                }
                if(HttpTool.checkNetwork(this)){
                    Submit(this,content,imagePicker.getSelectedImages());
                }

                break;
        }
    }

    /**
     * Disables send and shows the loading view so the post cannot go out twice while the request
     * runs. The link joins the login key, category id and current milliseconds: key abc, category
     * 3 at time 5000 gives abc_3_5000. The same link is sent with the post and passed to upload
     * for every picture.
     */
    private void Submit(Context context,String content,List<ImageItem> list) {
        action_right.setEnabled(false);
        loading.setVisibility(View.VISIBLE);
        final String loginKey= userBean.getLoginkey();
        final int type=homeBean.getId();
        final String link = loginKey + "_" + type + "_" +System.currentTimeMillis();
        Map<String, Object> par = new HashMap<String, Object>();
        par.put("content", content);
        par.put("loginKey", loginKey);
        par.put("link", link);
        // The three region fields are always sent as 1.
        par.put("sheng",1);
        par.put("shi",1);
        par.put("city",1);
        par.put("stype", type);
        HttpPostMethod.getInstance().getRequestData(this, "http://203.0.113.10:8080/mamababy_tieba_poem", "/tieba/add", par, new HttpResultInterface() {
            @Override
            public void onHttpSuccess(String responseBody, int statusCode) {
                // Only status 1 with a non-empty body is parsed. The pictures are uploaded and the
                // screen closes only when the response code is above zero. Otherwise the user
                // stays on the screen with the text kept.
                if (statusCode == 1) {
                    if (StringUtil.isVale(responseBody)) {
                        Gson gson = new Gson();
                        BaseResponse baseResponse = gson.fromJson(responseBody, new TypeToken<BaseResponse>() {
                        }.getType());
                        if(baseResponse.getCode()>0) {
                            upload(context,list,loginKey, link, type);
                            AppManager.getAppManager().finishActivity();
                            PageAnimationUtil.downd(TiebaSubmitActivity.this);
                        }
                    }
                }
                // Runs on every outcome of this callback, re-enabling send and hiding the loading
                // view, including after a successful close.
                action_right.setEnabled(true);
                loading.setVisibility(View.GONE);

            }
        });
    }

    @Override
    public void destroy() {

    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public void resume() {
        // Reads the picker's selection on each resume, so coming back from the grid or preview
        // screens refreshes the pictures.
        ArrayList<ImageItem> imageList = imagePicker.getSelectedImages();
        resetPicContainer(imageList);

    }

    /**
     * 重置图像网格视图容器
     *
     * @param imageList
     */
    private void resetPicContainer(ArrayList<ImageItem> imageList) {
        // Works on a copy, so the add tile appended below never enters the picker's own selection.
        ArrayList<ImageItem> pics = new ArrayList<ImageItem>(imageList);
        int picLength = pics.size();

        if (picLength > 0) {
            imagebtn.setVisibility(View.GONE);
            gridView.setVisibility(View.VISIBLE);

            // With fewer than nine pictures, an item whose path is "add" is appended as the add
            // tile. For example, 3 selected pictures make 4 grid items, while picLength 3 is
            // passed to the adapter as the real picture count.
            if (picLength < max_picture) {
                ImageItem imageItemAdd = new ImageItem();
                imageItemAdd.path = "add";
                pics.add(imageItemAdd);
            }

            albunAdapter = new AlbunAdapter(this, pics, picLength, this, imagePicker);
            gridView.setAdapter(albunAdapter);

        } else {

            gridView.setVisibility(View.GONE);
            imagebtn.setVisibility(View.VISIBLE);
        }
    }


}
