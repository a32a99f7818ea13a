/*
 * Lets a subclass obtain one image, either picked from a gallery or taken with the camera, and
 * hands it over through onPicture as a Uri plus a file path. Permission results for request codes
 * 5 and 6 open the camera or the album once every grant is accepted. getImageFromCamera first
 * creates a MediaStore row and keeps its Uri in photoUri, so that onActivityResult can fall back
 * to it when the camera returns no Uri. onActivityResult turns the chosen Uri into a file path;
 * when no existing file is found, it copies the image into a JPEG exposed through FileProvider.
 */
package com.tencent.southpole.appstore.activity

import android.content.ComponentName
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.core.content.FileProvider
import com.selrevo.method.call.lib.SensitiveInfoHookUtils
import com.tencent.southpole.common.ui.base.BaseActivity
import com.tencent.southpole.common.utils.ImageFactory
import com.tencent.southpole.common.utils.ModelUtils
import com.tencent.southpole.common.utils.SupportManufacturer
import com.tencent.southpole.common.utils.ToastUtils
import com.tencent.southpole.common.utils.log.Log
import com.tencent.southpole.widgets.dialog.CustomSelectedDialog
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 显示选择图片的基类Activity，包含从相机中拍摄和从文件系统中选择的能力
 *
 */
abstract class BasePictureSelectActivity : BaseActivity() {

    private var miaSelectedDialog: CustomSelectedDialog? = null
    // 拍摄照片的uri
    protected var photoUri: Uri? = null

    companion object {

        private val TAG = "BasePictureSelectActivity"
        // 从文件系统中获取照片请求码
        const val REQUEST_CODE_PICK_IMAGE = 101
        // 从相机中获取照片请求码
        const val REQUEST_CODE_CAPTURE_CAMEIA = 102
        // 预览照片请求码
        const val REQUEST_CODE_PREVIEWPIC = 103
        /**
         * Passed to ImageFactory.genStorePath when a picked image must be copied, and the file
         * name is appended straight to the path it returns.
         */
        val FILE_SAVE_PATH = "/tencent/voice/"

        /**
         * Resolves a Uri to a filesystem path. A null Uri gives null, and a Uri with no scheme or
         * a file scheme gives its path. A content scheme reads the DATA column of the first row.
         * Any other scheme, an empty cursor or a missing column leaves the result null.
         */
        fun getRealFilePath(context: Context, uri: Uri?): String? {
            if (null == uri) {
                return null
            }
            val scheme = uri.scheme
            var data: String? = null
            if (scheme == null) {
                data = uri.path
            } else if (ContentResolver.SCHEME_FILE == scheme) {
                data = uri.path
            } else if (ContentResolver.SCHEME_CONTENT == scheme) {
                // Takes the same arguments as ContentResolver.query, plus a string naming this
                // method as the caller.
                val cursor: Cursor? = SensitiveInfoHookUtils.invokeQuery(
                        context.contentResolver,
                        uri,
                        arrayOf(MediaStore.Images.ImageColumns.DATA),
                        null,
                        null,
                        null,
                        "com.tencent.southpole.appstore.activity.BasePictureSelectActivity\$Companion.getRealFilePath")
                cursor?.run {
                    if (moveToFirst()) {
                        val index = getColumnIndex(MediaStore.Images.ImageColumns.DATA)
                        // getColumnIndex returns -1 when the provider has no DATA column, and then
                        // the path stays null.
                        if (index > -1) {
                            data = getString(index);
                        }
                    }
                    close()
                }
            }
            return data
        }

        /**
         * Writes the bitmap as a JPEG at quality 100, replacing any existing file, because append
         * is false. It returns false straight away for a null bitmap, and returns true only after
         * flush completes without throwing.
         */
        fun saveImage(photo: Bitmap?, spath: String): Boolean {
            if (photo == null) return false

            var bos: BufferedOutputStream? = null
            var isSuccess = false
            try {
                bos = BufferedOutputStream(FileOutputStream(spath, false))
                photo.compress(Bitmap.CompressFormat.JPEG, 100, bos)
                bos.flush()
                isSuccess = true
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                try {
                    // Closing in finally releases the file even when compress or flush throws; a
                    // failed close is only printed and does not change the result.
                    bos?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }

            return isSuccess
        }
    }

    /**
     * Receives the resolved image; requestCode is REQUEST_CODE_PICK_IMAGE or
     * REQUEST_CODE_CAPTURE_CAMEIA, so a subclass can tell the two sources apart.
     */
    protected abstract fun onPicture(uri: Uri, path: String, requestCode: Int)

    /**
     * 从相册中取图片
     */
    protected fun getImageFromAlbum() {
        Log.d(TAG, "getImageFromAlbum.")
        try {
            // API 19 and below use a plain pick intent. ROG devices are sent to a fixed gallery
            // component for external images, and CATEGORY_OPENABLE is added there only below API
            // 33. SHARK devices are pinned to the com.miui.gallery package, and every other device
            // uses whatever picker resolves.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                val i = Intent(Intent.ACTION_PICK)
                i.type = "image/*"
                startActivityForResult(i, REQUEST_CODE_PICK_IMAGE)
            } else if (ModelUtils.getManufacturer() == SupportManufacturer.ROG) {
                val pictureIntent = Intent(Intent.ACTION_PICK)
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    pictureIntent.addCategory(Intent.CATEGORY_OPENABLE)
                }
                pictureIntent.type = "image/*"
                pictureIntent.component = ComponentName(
                        "com.asus.gallery",
                        "com.asus.gallery.app.EPhotoActivity")
                pictureIntent.setDataAndType(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
                startActivityForResult(pictureIntent, REQUEST_CODE_PICK_IMAGE)
            } else if (ModelUtils.getManufacturer() == SupportManufacturer.SHARK) {
                val pictureIntent = Intent(Intent.ACTION_PICK)
                pictureIntent.type = "image/*"
                pictureIntent.setPackage("com.miui.gallery")
                startActivityForResult(pictureIntent, REQUEST_CODE_PICK_IMAGE)
            } else { // 调用第三方图库选择
                val pictureIntent = Intent(Intent.ACTION_PICK)
                pictureIntent.type = "image/*"
                startActivityForResult(pictureIntent, REQUEST_CODE_PICK_IMAGE)
            }
        } catch (e: Exception) {
            // If starting the picker throws, for example because no activity handles the intent,
            // the whole activity finishes.
            finish()
        }

    }

    private fun openImageFromCamera() {
        // Failures from getImageFromCamera are only printed here, unlike getImageFromAlbum, which
        // catches its own errors and finishes the activity.
        try {
            getImageFromCamera()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The dialog, if any, is dismissed even when starting the camera fails.
        miaSelectedDialog?.dismiss()
    }

    private fun openImageFromAlbum() {
        getImageFromAlbum()

        miaSelectedDialog?.dismiss()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>,
                                            grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Code 5 is the camera permission and 6 is storage. A single denied entry shows a toast
        // and stops, while an empty grantResults array passes the check and opens the source.
        when (requestCode) {
            // 相机权限请求
            5 -> {
                for (code in grantResults) {
                    if (code == PackageManager.PERMISSION_DENIED) {
                        ToastUtils.showShortToast("未开启相机的使用权限，不能拍摄自定义头像")
                        return
                    }
                }

                openImageFromCamera()
            }
            // 存储空间权限请求
            6 -> {
                for (code in grantResults) {
                    if (code == PackageManager.PERMISSION_DENIED) {
                        ToastUtils.showShortToast("未开启存储空间的使用权限，不能上传自定义头像")
                        return
                    }
                }

                openImageFromAlbum()
            }
        }
    }

    /**
     * 从拍照中取图片
     */
    protected fun getImageFromCamera() {
        val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        // The title uses second precision, so two captures within the same second get the same
        // title.
        val dateFormat = SimpleDateFormat("yyyy_MM_dd_HH_mm_ss")
        val date = Date()
        val imageName = dateFormat.format(date)
        val contentValues = ContentValues()
        contentValues.put(MediaStore.Images.ImageColumns.TITLE, imageName)
        // The MediaStore row is created before capture so the camera writes into it. The Uri is
        // also kept in photoUri, because the result intent may carry no Uri.
        photoUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
        startActivityForResult(captureIntent, REQUEST_CODE_CAPTURE_CAMEIA)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Log.d(TAG, "data = $data");
        var resultUri: Uri? = null
        // Any other request code, such as REQUEST_CODE_PREVIEWPIC, leaves resultUri null, and the
        // method returns without doing anything.
        when (requestCode) {
            REQUEST_CODE_PICK_IMAGE -> {
                data?.run {
                    resultUri = this.data
                }
            }
            REQUEST_CODE_CAPTURE_CAMEIA -> {
                resultUri = if (data == null || data.data == null) {
                    photoUri
                } else {
                    data.data
                }
            }
        }
        if (resultUri == null) {
            return
        }

        val imagePath = getRealFilePath(this, resultUri)
        // When no readable file is behind the Uri, the image is decoded from its stream and saved
        // again as a JPEG, so the subclass still receives a real path.
        if (imagePath == null || !File(imagePath).exists()) {
            var `is`: InputStream? = null
            try {
                `is` = contentResolver.openInputStream(resultUri!!)
                val bitmap = BitmapFactory.decodeStream(`is`)
                val dateFormat = SimpleDateFormat("yyyy_MM_dd_HH_mm_ss")
                val date = Date()
                val imageName = dateFormat.format(date)
                val filepath = ImageFactory.genStorePath(applicationContext, FILE_SAVE_PATH) + imageName + ".jpg"
                Log.d(TAG, "filepath: $filepath")

                // If decodeStream returns null because the data is not an image, saveImage returns
                // false and onPicture is not called.
                val isSuccess = saveImage(bitmap, filepath)
                Log.d(TAG, "isSuccess = $isSuccess");
                if (isSuccess) {
                    // The authority must match a FileProvider declared for the app, and the file
                    // must lie under one of its configured paths; otherwise getUriForFile throws,
                    // which the catch below only logs.
                    val contentUri = FileProvider.getUriForFile(applicationContext,
                            "com.tencent.southpole.appstore.fileprovider",
                            File(filepath))
                    dispatchResult(contentUri, filepath, requestCode)
                }

            } catch (e: Exception) {
                // Any failure while copying is only logged, so the subclass gets no callback for
                // this result.
                Log.w(TAG, "onActivityResult $e")
            } finally {
                try {
                    `is`?.close()
                } catch (ex: Exception) {

                }

            }
        } else {
            // The file already exists, so the original Uri is passed on unchanged together with
            // the resolved path.
            dispatchResult(resultUri!!, imagePath, requestCode)
        }
    }

    private fun dispatchResult(contentUri: Uri, filepath: String, requestCode: Int) {
        // The log tag is the runtime subclass name, so results from different subclasses can be
        // told apart in the log.
        Log.d(javaClass.simpleName, "onPicture filepath=$filepath requestCode=$requestCode contentUri=$contentUri")
        onPicture(contentUri, filepath, requestCode)
    }
}
