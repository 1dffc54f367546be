package com.calrira.app.zhonglin.utill;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;

import com.calrira.app.zhonglin.view.XXYYDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Helpers shared by the screens: permission warning, photo encoding and compression folder,
 * multipart parts, phone check, number text and screen width.
 */
public class CommonTools {

    /**
     * Tells the user that a permission was refused and offers the app's settings page.
     */
    public static void showWaringDialog(final Activity activity) {
        final XXYYDialog dialog = new XXYYDialog(activity, XXYYDialog.DialogType.TWO_BUTTON);
        dialog.setText("去设置", "取消");
        dialog.setDesc("权限已被拒绝，无法使用此功能。请前往设置->应用->权限中打开相关权限。");
        dialog.setOnDialogLister(new XXYYDialog.OnDialogListener() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
                activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", activity.getPackageName(), null)));
            }

            @Override
            public void onCancle() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * The picture at uri (or, if that cannot be opened, at path) as Base64 JPEG text, its quality
     * lowered step by step until it fits in maxBytes. "" when there is no picture.
     */
    public static String getBase64(Context context, Uri uri, String path, int maxBytes) throws IOException {
        Bitmap bitmap = null;
        if (uri != null) {
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (FileNotFoundException e) {
                bitmap = null;
            }
        }
        if (bitmap == null && !TextUtils.isEmpty(path)) {
            bitmap = BitmapFactory.decodeFile(path);
        }
        if (bitmap == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > maxBytes && quality > 10) {
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * A mainland mobile number: 11 digits starting with 13 to 19.
     */
    public static boolean isChinaPhoneLegal(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    public static boolean hasSdcard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static int getScreenWidth(Context context) {
        return ScreenUtils.getScreenWidth(context);
    }

    /**
     * The number in plain digits without trailing zeros: 12.50 gives "12.5", 3.0 gives "3".
     */
    public static String getStr(double value) {
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }

    /**
     * The folder that compressed photos are written to before upload; created when missing.
     */
    public static String getPath() {
        File dir = new File(Environment.getExternalStorageDirectory(), "zhonglin/luban");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * Deletes the compressed photos left in getPath().
     */
    public static void deleteLuban() {
        File[] files = new File(getPath()).listFiles();
        if (files == null) return;
        for (File file : files) {
            file.delete();
        }
    }

    public static RequestBody toRequestBody(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    /**
     * One multipart file part named key per file.
     */
    public static List<MultipartBody.Part> filesToMultipartBodyParts(String key, List<File> files) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (File file : files) {
            RequestBody body = RequestBody.create(MediaType.parse("image/jpeg"), file);
            parts.add(MultipartBody.Part.createFormData(key, file.getName(), body));
        }
        return parts;
    }
}
