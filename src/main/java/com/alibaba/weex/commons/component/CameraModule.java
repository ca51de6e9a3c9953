/*
 * Shows a camera preview inflated from a layout, takes a picture when JS calls shutterCamera, and
 * restarts the preview when JS calls rePreview. The picture callback stops the preview, then a new
 * worker thread decodes the JPEG bytes, turns the image 90 degrees unless orientation is
 * "horizontal", and crops it with the pic* props once picHeight is above 0. The result is written
 * at full quality to a millisecond-named file in the external cache, decoded again at half size,
 * and sent to JS as a file URL plus a Base64 JPEG. Any exception on the worker thread is reported
 * as an "error" entry instead. The crop and orientation fields are set by prop setters and read on
 * the worker thread at capture time.
 */
package com.alibaba.weex.commons.component;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.os.Build;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.weex.commons.R;
import com.alibaba.weex.commons.view.CameraPreview;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.ui.action.BasicComponentData;
import com.taobao.weex.ui.component.WXComponent;
import com.taobao.weex.ui.component.WXComponentProp;
import com.taobao.weex.ui.component.WXVContainer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Weex component that hosts a camera preview. JS calls shutterCamera to take a shot and rePreview
 * to resume the preview. Once picHeight is set, the pic* props give the rectangle of the shot
 * that is kept, in the shot's pixels after it is turned to the orientation.
 */
public class CameraModule extends WXComponent<FrameLayout> {

  /**
   * Set when the host view is created; getOriginalFile reads the external cache directory from it,
   * so a capture relies on initComponentHostView having run first.
   */
  private Activity mContext;
  private CameraPreview camera;
  private Map<String, Object> photo = new HashMap<>();
  /**
   * x, y, width and height are the crop rectangle in pixels of the rotated shot, and all four must
   * fit inside it, or Bitmap.createBitmap throws and JS receives an error. Cropping only happens
   * when height is above 0, so the default width of 230 matters only once picHeight is set.
   */
  private int x = 0;//原始宽高位置
  private int y = 0;
  private int height = 0;
  private int width = 230;
  private String orientation = "vertical";

  public CameraModule(WXSDKInstance instance, WXVContainer parent, int type,
      BasicComponentData basicComponentData) {
    super(instance, parent, type, basicComponentData);
  }

  public CameraModule(WXSDKInstance instance, WXVContainer parent,
      BasicComponentData basicComponentData) {
    super(instance, parent, basicComponentData);
  }

  public CameraModule(WXSDKInstance instance, WXVContainer parent, String type, boolean lazy,
      BasicComponentData basicComponentData) {
    super(instance, parent, type, lazy, basicComponentData);
  }

  public CameraModule(WXSDKInstance instance, WXVContainer parent, boolean lazy,
      BasicComponentData basicComponentData) {
    super(instance, parent, lazy, basicComponentData);
  }

  @Override
  protected FrameLayout initComponentHostView(@NonNull Context context) {
    // The cast requires the Weex context to be an Activity; any other context throws here, while
    // the host view is being created.
    mContext = (Activity) context;
    View inflate = View.inflate(mContext, R.layout.camera_layout, null);
    camera = (CameraPreview) inflate.findViewById(R.id.CameraPreview);
    // Tapping the preview asks the view to focus.
    camera.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        camera.focus();
      }
    });

    if (!checkCameraHardware(mContext)) {
      return (FrameLayout) inflate;
    }

    return (FrameLayout) inflate;
  }

  /**
   * 拍照
   */
  private void takePhoto(CameraPreview camera, final JSCallback callback) {
    Camera.PictureCallback pictureCallback = new Camera.PictureCallback() {
      @Override
      public void onPictureTaken(byte[] data, Camera camera) {
        // The preview stays frozen on the taken picture until JS calls rePreview.
        camera.stopPreview();
        // Decoding, rotating and compressing run on this new thread, so the JS callback is invoked
        // from the worker thread and not from the thread that delivered the picture.
        new Thread(new Runnable() {
          @RequiresApi(api = Build.VERSION_CODES.O)
          @Override
          public void run() {
            try {
              Bitmap bitmap = byte2Bitmap(data);
              if (!TextUtils.equals(orientation, "horizontal")) {
                // The turn swaps the dimensions, so a 4000x3000 shot becomes 3000x4000 before
                // cropping.
                bitmap = rotaingImageView(90, bitmap); //90度
              }
              if (height > 0) {
                // For example, picLeft 0, picTop 100, picWidth 230 and picHeight 300 keep columns
                // 0 to 229 and rows 100 to 399 of the turned image.
                bitmap = Bitmap.createBitmap(bitmap, x, y, width, height);
              }

              File original = getOriginalFile();
              try (FileOutputStream fos = new FileOutputStream(original)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100,
                    fos);
              }
              BitmapFactory.Options options = new BitmapFactory.Options();
              // A sample size of 2 halves each side, so a 3000x4000 file decodes to 1500x2000 for
              // the Base64 payload, while "path" still points to the full-size file.
              options.inSampleSize = 2;
              Bitmap filterBitmap = BitmapFactory.decodeFile(original.getPath(), options);
              // Each shot gets its own map, so a later shot can't change what this one reports.
              Map<String, Object> photo = new HashMap<>();
              photo.put("path", "file://" + original.getPath());
              photo.put("file", Bitmap2Bytes(filterBitmap));
              callback.invoke(photo);

            } catch (Exception e) {
              e.printStackTrace();
              Map<String, Object> error = new HashMap<>();
              // String.valueOf turns a missing exception message into the text "null", so JS
              // always gets a string.
              error.put("error", String.valueOf(e.getMessage()));
              callback.invoke(error);
            }

          }
        }).start();
      }
    };

    camera.takePhoto(pictureCallback);
  }

  @WXComponentProp(name = "picHeight")
  public void cropicHeight(int picHeight) {
    height = picHeight;
  }

  @WXComponentProp(name = "picWidth")
  public void cropicWidth(int picWidth) {
    width = picWidth;
  }

  @WXComponentProp(name = "picLeft")
  public void cropicX(int picX) {
    x = picX;
  }

  @WXComponentProp(name = "picTop")
  public void cropicY(int picY) {
    y = picY;
  }

  private Bitmap byte2Bitmap(byte[] bytes) {
    Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    if (bitmap == null) {
      return null;
    }
    return bitmap;
  }

  private Bitmap rotaingImageView(int angle, Bitmap bitmap) {//旋转图片
    //旋转图片 动作
    Matrix matrix = new Matrix();
    matrix.postRotate(angle);
    // 创建新的图片
    Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0,
        bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    // The source bitmap is recycled only when createBitmap returned a new object, which frees its
    // pixels early; the same object returned unchanged must not be recycled.
    if (resizedBitmap != bitmap && bitmap != null && !bitmap.isRecycled()) {
      bitmap.recycle();
    }
    return resizedBitmap;
  }


  public String Bitmap2Bytes(Bitmap bm) {

    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);

    // Base64.DEFAULT breaks the output into lines, so the string sent to JS contains newlines.
    return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);//编码
  }

  /**
   * Check if this device has a camera １:检查是否有相机
   */
  private boolean checkCameraHardware(Context context) {
    if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
      // this device has a camera
      return true;
    } else {
      // no camera on this device
      return false;
    }
  }

  /**
   * Because uiThread is false, Weex does not move this call to the UI thread.
   */
  @JSMethod(uiThread = false)
  public void shutterCamera(JSCallback callback) {
    takePhoto(camera, callback);
  }

  @JSMethod(uiThread = false)
  public void rePreview() {
    camera.startPreview();
  }

  @WXComponentProp(name = "orientation")
  public void setOrientation(String orientation) {
    this.orientation = orientation;
  }


  private File getOriginalFile() {
    // The name is the current time in milliseconds, so two shots saved in the same millisecond
    // write to the same file.
    return new File(mContext.getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
  }

}
