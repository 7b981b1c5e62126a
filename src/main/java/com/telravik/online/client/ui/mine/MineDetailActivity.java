/*
 * Lets the logged-in user edit their profile. The screen shows the cached user's phone, name,
 * region and avatar. A new avatar goes through camera or gallery, then a crop step, then an
 * EXIF-based rotation, and is uploaded as Base64. Tapping the region opens ShengListActivity.
 * Saving sends the name with the region fields. The static userBean holds the user while the
 * screen is alive: resume redraws the region from it and destroy clears it. A successful upload
 * writes the returned user to the "user_cache" entry and closes the screen.
 */
package com.telravik.online.client.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telravik.online.client.AppManager;
import com.telravik.online.client.BaseActivity;
import com.telravik.online.client.bean.UserBean;
import com.telravik.online.client.http.HttpPostMethod;
import com.telravik.online.client.http.HttpResultInterface;
import com.telravik.online.client.response.ModelResponse;
import com.telravik.online.client.ui.home.ShengListActivity;
import com.telravik.online.client.util.AndroidUtil;
import com.telravik.online.client.util.DialogUtil;
import com.telravik.online.client.util.FileUtil;
import com.telravik.online.client.util.ImageLoderUtil;
import com.telravik.online.client.util.PageAnimationUtil;
import com.telravik.online.client.util.StringUtil;
import com.telravik.online.client.util.ToastTool;
import com.telravik.online.client.util.Utils;
import com.telravik.online.client.widget.RoundImageView;
import com.telravik.online.poem.client.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 
 * 用户信息
 */
public class MineDetailActivity extends BaseActivity implements
		View.OnClickListener {
	private TextView addressTextView;
	/**
	 * Static and public, so it stays reachable from outside this instance. It is null after
	 * destroy.
	 */
	public static UserBean userBean;
	private LinearLayout loding;
	private EditText nameEditText;
	private EditText phone;
	private LinearLayout addressLayout;
	protected ImageLoader imageLoades;
	protected DisplayImageOptions options;
	private File cameraFile;
	private File cropFile;
	private Bitmap bitmap;
	protected RoundImageView roundImage;

	public static void startActivity(Context context) {
		Intent i = new Intent(context, MineDetailActivity.class);
		context.startActivity(i);
	}

	@Override
	public int bindLayout() {
		return R.layout.mine_detail;
	}

	@Override
	public void initView(View view) {
		// The crop step always writes into this temp file, and request 259 reads it back.
		cropFile = AndroidUtil.getApplicationTempFile(this, "h5", "jpg");
		loding = (LinearLayout) findViewById(R.id.loading);
		roundImage = (RoundImageView) findViewById(R.id.roundImage);
		phone = (EditText) findViewById(R.id.phone);
		nameEditText = (EditText) findViewById(R.id.username);
		addressLayout = (LinearLayout) findViewById(R.id.addressLayout);
		addressTextView = (TextView) findViewById(R.id.address);

		loding.setVisibility(View.GONE);
		action_fav.setVisibility(View.GONE);
		action_share.setVisibility(View.GONE);
		action_right.setText(R.string.save);
		action_title.setText(R.string.user_info);
	}

	@Override
	public void initData(Context mContext) {
		userBean = UserBean.getUser(mApplication);
		// Without a cached user, or with id 0, the screen closes at once and none of the fields
		// get filled.
		if (userBean == null || userBean.getId() == 0) {
			AppManager.getAppManager().finishActivity();
			return;
		}
		phone.setText(userBean.getPhone());
		if (StringUtil.isVale(userBean.getUsername())) {
			nameEditText.setText(userBean.getUsername());
			// Puts the cursor after the existing name.
			nameEditText.setSelection(userBean.getUsername().length());
		}
		// Joins three names with spaces. A null part shows as "null", because of string
		// concatenation.
		addressTextView.setText(userBean.getEname()+" "+userBean.getIname()+" "+userBean.getCname());
		ImageLoderUtil.getIstance().load(roundImage,userBean.getPic(),R.drawable.touxiang);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.roundImage:
			// The returned file is kept so that request 257 knows where the camera wrote its
			// picture.
			cameraFile = DialogUtil.showImageDialog(MineDetailActivity.this);
			break;
		case R.id.action_right:
			String username = nameEditText.getText().toString().trim();
			// The trimmed name is sent even when it is empty.
			update(MineDetailActivity.this,userBean.getLoginkey() , username);
			break;
		case R.id.addressLayout:
		// The row and its text both open the region picker.
		case R.id.address:
			ShengListActivity.startActivity(MineDetailActivity.this, true);
			PageAnimationUtil.right_left(MineDetailActivity.this);
			break;

		default:
			break;
		}

	}

	@Override
	public void initListener() {
		action_right.setOnClickListener(this);
		addressTextView.setOnClickListener(this);
		addressLayout.setOnClickListener(this);
		roundImage.setOnClickListener(this);
	}

	@Override
	public void resume() {
		// Redraws the region text from userBean each time the screen resumes.
		resumeUser();
	}
	
	@Override
	public void destroy() {

		// Clears the shared static user when the screen is destroyed.
		userBean = null;
	}
	private void resumeUser(){
		addressTextView.setText(userBean.getEname()+" "+userBean.getIname()+" "+userBean.getCname());
	}
	@Override
	public void  onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// resultCode is not checked. Request 257 crops the file in cameraFile to size 480. Request
		// 258 crops the picked Uri to size 300. Request 259 reads the crop output from cropFile.
		// All three require their input to be present.
		if (requestCode == 257
				&& FileUtil.isValid(cameraFile)) {
			Utils.startPhotoCrop(MineDetailActivity.this,
					Uri.fromFile(cameraFile), 480, cropFile);
			// Cleared so that a later 257 result without a new camera file does not crop the old
			// one again.
			cameraFile = null;
		} else if (requestCode == 258
				&& data != null) {
			Utils.startPhotoCrop(MineDetailActivity.this,
					data.getData(), 300, cropFile);
		} else if (requestCode == 259
				&& data != null) {
			bitmap = BitmapFactory.decodeFile(cropFile
					.getAbsolutePath());

			// 将照片旋正
			try {
				ExifInterface exifInterface = new ExifInterface(
						cropFile.getAbsolutePath());
				// Standard EXIF orientation values: 6 rotates 90°, 3 rotates 180° and 8 rotates
				// 270°. The default 1, and any mirrored value, leaves the picture as decoded.
				int orientation = exifInterface.getAttributeInt(
						ExifInterface.TAG_ORIENTATION, 1);
				final Matrix matrix = new Matrix();
				matrix.reset();
				if (orientation == 6) {
					matrix.postRotate(90f);
				}
				if (orientation == 3) {
					matrix.postRotate(180f);
				}
				if (orientation == 8) {
					matrix.postRotate(270f);
				}
				if (bitmap != null) {
					// Filtering smooths the rotation. With an identity matrix, the result matches
					// the source.
					bitmap = Bitmap.createBitmap(bitmap, 0, 0,
							bitmap.getWidth(), bitmap.getHeight(),
							matrix, true);
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			// A null bitmap means the crop file could not be decoded, which the toast reports as
			// low storage.
			if (bitmap != null) {
				roundImage.setImageDrawable(new BitmapDrawable(bitmap));
				roundImage.postInvalidate();
				// The avatar is shown locally first and then uploaded as a Base64 string.
				updateHead(Utils.imgToBase64(bitmap));
			} else {
				ToastTool
						.toastMessage(MineDetailActivity.this,
								"用户存储空间不足，请整理空间后上传!");
			}

		}
	}
	private void updateHead(String pic){
		loding.setVisibility(View.VISIBLE);
		Map<String, Object> map  = new HashMap<String, Object>();
		// The server finds the user by loginkey and replaces their avatar with pic.
		map.put("loginkey", userBean.getLoginkey());
		map.put("pic", pic);
		HttpPostMethod.getInstance().getRequestData(getContext(), "http://203.0.113.10:8030/app_user",
				"/user/updateUserHead", map, new HttpResultInterface() {

					@Override
					public void onHttpSuccess(String responseInfo,
							int resultType) {
						/**
						 * 访问成功
						 */
						if(resultType == 1){
							if(StringUtil.isVale(responseInfo)){
							
								Gson gson = new Gson();
								ModelResponse<UserBean> response = gson.fromJson(responseInfo, new TypeToken<ModelResponse<UserBean>>() {
								}.getType());
								// Only a positive code with a returned user whose id is above 0
								// updates the cache and closes the screen. Any other result just
								// hides the spinner.
								if(response.getCode() > 0){
									UserBean userBean = response.getResult();
									if(userBean != null && userBean.getId() > 0){
										mApplication.saveObject(userBean,
												"user_cache");
										AppManager.getAppManager().finishActivity();
										resumeUser();
									}
								}
							}
						}
						// Hidden on every callback, whether or not the update succeeded.
						loding.setVisibility(View.GONE);
					}
				});
	}
	/**
	 * 修改用户名和所在地区信息
	 * 
	 * @param mContext
	 * @param loginkey
	 * @param username
	 */
	private void update(Context mContext,String loginkey,String username) {
		loding.setVisibility(View.VISIBLE);
		Map<String, Object> map  = new HashMap<String, Object>();
		map.put("loginkey", loginkey);
		map.put("username", username);
		// The region fields are sent from userBean as they are; only the name comes from the edit
		// box.
		map.put("sheng", userBean.getSheng());
		map.put("shi", userBean.getShi());
		map.put("city", userBean.getCity());
		map.put("ename", userBean.getEname());
		map.put("iname", userBean.getIname());
		map.put("cname", userBean.getCname());
		HttpPostMethod.getInstance().getRequestData(getContext(), "http://203.0.113.10:8030/app_user",
				"/user/updateUser", map, new HttpResultInterface() {

					@Override
					public void onHttpSuccess(String responseInfo,
							int resultType) {
						/**
						 * 访问成功
						 */
						if(resultType == 1){
							if(StringUtil.isVale(responseInfo)){
							
								Gson gson = new Gson();
								ModelResponse<UserBean> response = gson.fromJson(responseInfo, new TypeToken<ModelResponse<UserBean>>() {
								}.getType());
								if(response.getCode() > 0){
									// This local shadows the static userBean. The response goes
									// only to the cache, and resumeUser still reads the static
									// field.
									UserBean userBean = response.getResult();
									if(userBean != null && userBean.getId() > 0){
										mApplication.saveObject(userBean,
												"user_cache");
										AppManager.getAppManager().finishActivity();
										resumeUser();
									}
								}
							}
						}
						// The spinner is hidden on every callback, so a failed save leaves the
						// screen open for another try.
						loding.setVisibility(View.GONE);
					}
				});
	}
}
