/*
 * Base activity that supplies a shared image-upload routine and empty bodies for the base
 * lifecycle hooks, so subclasses override only what they need. upload walks the picked items and
 * converts each readable file into a string payload through ImageScaleUtil. It wraps each payload
 * in an ImageBean carrying the post link and login key, and hands it to a new UploadUtil.
 */
package com.telravik.online.client.album.upload;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.telravik.online.client.BaseActivity;
import com.telravik.online.client.bean.ImageBean;
import com.telravik.online.client.util.ImageScaleUtil;
import com.telravik.online.client.util.StringUtil;
import com.telravik.online.client.util.UploadUtil;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.List;

public class AlbumBaseActivity extends BaseActivity {


    /**
     * Images are numbered from 1 in list order. An item whose path or converted string fails
     * StringUtil.isVale is skipped but still uses up its index, so with three items where the
     * second fails, the uploads carry 1 and 3. A null or empty list does nothing.
     */
    public void upload(Context context,List<ImageItem> list,String loginKey, String link,int type) {
        Log.i("upload", "upload");
        if (list != null && list.size() > 0) {
            int len = list.size();
            for (int i=0; i < len; i++) {
                String filepath = list.get(i).path;
                if (StringUtil.isVale(filepath)) {
                    String bitmapfile = ImageScaleUtil.getInstance().bitmapToString(filepath);
                    if (StringUtil.isVale(bitmapfile)) {
                        ImageBean imageBean = new ImageBean(link, loginKey, i + 1, bitmapfile,"");
                        imageBean.setType(type);
                        Log.i("upload", "upload--");
                        UploadUtil uploadUtil = new UploadUtil(context);
                        uploadUtil.startDownload(getContext(),imageBean);
                    }
                }
            }
        }
    }

    @Override
    public int bindLayout() {
        // Returns 0 because this class has no layout of its own; subclasses such as
        // TiebaSubmitActivity return theirs.
        return 0;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initData(Context mContext) {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void destroy() {

    }

}
