/*
 * Runs a photo translation screen: a picture is taken with an embedded camera view or picked from
 * the gallery, shown as a preview, and sent through the view model for text recognition and then
 * translation. Two LiveData observers carry the flow. The OCR result is deep-copied into ocrBlocks
 * to keep the recognized text, while blocks has its line text overwritten by the translations,
 * drawn onto an overlay view and captured as result.jpeg. The photoView tag records whether the
 * original or translated image is shown, and the coverImage tag records the flash state. Capturing
 * requires the pen to be connected, and its BLE address goes with each request.
 */
package com.valtator.speakfreely.ui

import android.Manifest
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.drawable.AnimationDrawable
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import app.api.AppConfig
import app.audio.AppUtils
import app.databinding.ImagePreviewBaseBinding
import glide.GlideEngine
import app.listener.ClickListener
import app.log.AppLogger
import com.permissionx.guolindev.PermissionX
import app.resource.ColorIds
import app.resource.DrawableIds
import app.resource.LayoutIds
import app.resource.StringIds
import app.ui.StatusBarHelper
import app.tips.ToastHelper
import app.viewmodel.TranslateViewModel
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.valtator.nqcore.bean.EventBusCarrier
import com.valtator.speakfreely.ble.ConnectState
import com.valtator.speakfreely.ble.PenOperation
import com.valtator.speakfreely.ui.bean.LangType
import com.valtator.speakfreely.ui.bean.OCRResult2
import com.valtator.speakfreely.ui.bean.request.ImageTransReqBean
import com.valtator.speakfreely.ui.view.PremissionBaseActivity
import com.valtator.speakfreely.util.LanguageUtil.LanguageItem
import com.valtator.speakfreely.util.LanguageUtil
import com.valtator.speakfreely.util.camera.CustomCameraView
import com.luck.lib.camerax.CustomCameraConfig
import com.luck.lib.camerax.listener.CameraListener
import com.luck.lib.camerax.listener.IObtainCameraView
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 拍照、选图图片文字识别翻译主界面
 */
class PhotoActivity : PremissionBaseActivity<TranslateViewModel, ImagePreviewBaseBinding>(), IObtainCameraView{
    /**
     * Blocks from the latest OCR result; after the translation observer runs, their line text
     * holds translations instead of the recognized text.
     */
    private var blocks : ArrayList<OCRResult2.ReadResult.Block>? = null
    var resultBitmap: Bitmap? = null
    var originalBitmap: Bitmap? = null
    /**
     * Languages for the left (source) label, looked up by the id stored under
     * left_lang_dialogue_ocr.
     */
    private lateinit var strLanguages: ArrayList<LanguageItem>
    /**
     * Languages for the right (target) label, looked up by the id stored under
     * right_lang_dialogue_ocr.
     */
    private lateinit var strLanguages2: ArrayList<LanguageItem>
    private var loadingAnimation: AnimationDrawable? = null
    private var cameraView: CustomCameraView? = null
    /**
     * Path of the image being recognized; processImage replaces it with temp.jpeg when the picked
     * file is over 20 MB.
     */
    private var originalFilePath: String = ""
    /**
     * Deep copy of the OCR blocks that keeps the recognized text, so translating overwrites only
     * blocks; empty means no result is on screen.
     */
    private val ocrBlocks = ArrayList<OCRResult2.ReadResult.Block>()
    /**
     * BLE address of the connected pen, captured in processImage and sent with both the image and
     * the text translation requests.
     */
    private var mac = ""
    /**
     * Handle to the coroutine started by processImage, cancelled in onDestroy because GlobalScope
     * does not stop with the activity.
     */
    private var loadJob: Job? = null

    override fun getLayoutId(): Int {
        return LayoutIds.activity_photo
    }

    override fun initView() {
        setKeepScreenOn(true)
        setStatusBarEnabled(false)
        setEventBusEnabled(true)
        StatusBarHelper.setTranslucent(this, 80)
        StatusBarHelper.setColor(this, resources.getColor(ColorIds.primary), 0)
        StatusBarHelper.setLightMode(this, true)
        strLanguages = LanguageUtil.buildLanguageList(this@PhotoActivity, LanguageUtil.Type.OCR)
        strLanguages2 = LanguageUtil.buildLanguageList(this@PhotoActivity, LanguageUtil.Type.SINGLE,true)
        // An OCR result with no blocks stops the spinner and shows the hint layer instead of
        // asking for a translation.
        viewModel!!.ocrLive.observe(this) { result ->
            blocks = result?.readResult?.blocks as ArrayList<OCRResult2.ReadResult.Block>?

            if (blocks == null || blocks!!.isNullOrEmpty()) {
                stopLoadingAnimation()
                showHintLayer()
                return@observe
            }

            ocrBlocks.clear()
            // The copy is needed because the text observer writes translations into the same Line
            // objects held by blocks.
            ocrBlocks.addAll(AppUtils.deepCopy(blocks) as ArrayList<OCRResult2.ReadResult.Block>)

            // Tells the overlay the width and height reported in the OCR metadata; both must be
            // present or the !! throws.
            viewBinding.ocrImage.setImageSize(result?.metadata?.width!!, result?.metadata?.height!!)
            val leftLang = SPUtils.getInstance().getInt("left_lang_dialogue_ocr", -1)
            val rightLang = SPUtils.getInstance().getInt(
                "right_lang_dialogue_ocr", AppConfig.maxTagLength
            )
            // The translation uses the same stored language ids as the image request; -1 on the
            // left means no source language is set.
            translateBlockLines(leftLang, rightLang)
        }
        viewModel!!.textLive.observe(this) {
            AppLogger.logger.error(it)
            blocks?.forEachIndexed { index, block ->
                val translations = it?.get("${index+1}")
                block.lines?.forEachIndexed { index2,line ->
                    if (translations != null && index2 < translations.size) {
                        line.text = translations[index2].trans
                    }
                }
            }
            viewBinding.ocrImage.setData(blocks)
            // Capturing inside post waits until the overlay has been laid out with the new data,
            // so the bitmap contains the drawn translations.
            viewBinding.ocrImage.post {
                resultBitmap = viewBinding.ocrImage.captureBitmap()
                ImageUtils.save(resultBitmap, "${getExternalFilesDir(Environment.DIRECTORY_PICTURES)}result.jpeg", Bitmap.CompressFormat.JPEG, false)
                viewBinding.photoView.setImageBitmap(resultBitmap)
                // A true tag marks the translated image as shown; refreshPreviewImage reads it to
                // decide which file to load next.
                viewBinding.photoView.setTag(true) //识别翻译图片加载完成
                viewBinding.ocrImage.visibility = View.GONE
            }
            stopLoadingAnimation()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        viewBinding.previewBar.backButton.setOnClickListener { finish() }
        // The coverImage tag holds the flash state; false means off, and the click handler flips
        // it.
        viewBinding.coverImage.tag = false
        // A false tag means the original image is the one in photoView.
        viewBinding.photoView.tag = false //原始文件默认加载

        viewBinding.coverImage.setOnClickListener {
            val currentFlashModeState = viewBinding.coverImage.tag as Boolean
            cameraView!!.setFlashMode(!currentFlashModeState)
            viewBinding.coverImage.tag = !currentFlashModeState

            // The icon is chosen from the state before the toggle, so a flash that was on now
            // shows the off icon.
            if (currentFlashModeState)
                viewBinding.coverImage.setImageResource(DrawableIds.flashOff)
            else
                viewBinding.coverImage.setImageResource(DrawableIds.flashOn)
        }

        // 相册点击打开相册
        viewBinding.thumbImage.setOnClickListener {
            PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isDisplayCamera(false)
                .isPreviewImage(false)
                .isCameraRotateImage(true)
                .isDirectReturnSingle(true)
                .setImageEngine(GlideEngine.createGlideEngine())
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onCancel() {}

                    override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
                        if (result != null && result.size == 1) {
                            val media: LocalMedia? = result[0]
                            // realPath is forced with !!, so a selection without a real path
                            // throws here.
                            processImage(media?.realPath!!)
                        }
                    }
                })
        }

        // 拍照快门
        viewBinding.closeImage.setOnClickListener(object : ClickListener() {
            override fun onSingleClick(v: View?) {
                // Checked before taking a picture so the camera does not capture while the pen is
                // disconnected; processImage repeats the check for gallery images.
                if(PenOperation.instance.connectState != ConnectState.CONNECTED){
                    ToastHelper.show(StringIds.notConnected)
                    return
                }
                cameraView!!.takePicture()
            }
        })

        initCamera() //初始化相机

        viewBinding.subtitleText.setOnClickListener {
            // Retake: resetCameraLayout clears both block lists, and the view model's pending
            // requests are cancelled so late results do not fill the cleared screen.
            resetCameraLayout()
            cameraView!!.stopCamera()
            viewModel!!.cancelRequests()
            viewBinding.titleBar.hintLayer.visibility = View.GONE
            stopLoadingAnimation()
        }

        // 左、右 语言选择按钮
        viewBinding.previewBar.leftLanguage.setOnClickListener {
            val bundle = Bundle().apply {
                putString("type", LangType.OCR.filed)
                putBoolean("isLeft", true)
            }
            // LanguageActivity gets the OCR type and which side to edit; the result returns
            // through event 450 in onEventMessage, which refreshes the labels.
            navigateTo(LanguageActivity::class.java, bundle)
        }

        // 左、右 语言选择按钮
        viewBinding.previewBar.rightLanguage.setOnClickListener {
            val bundle = Bundle().apply {
                putString("type", LangType.OCR.filed)
                putBoolean("isLeft", false)
            }
            navigateTo(LanguageActivity::class.java, bundle)
        }
        // Also sets the labels at start-up; at that point the result view is hidden, so no
        // translation is requested.
        refreshLanguageLabels()

        viewBinding.titleBar.helpButton.setOnClickListener {
            navigateTo(PhotoHelpActivity::class.java, null)
        }

        // 点击切换图片类型
        viewBinding.photoView.setOnClickListener {
            // Switches between the original and translated image; does nothing until an OCR result
            // exists.
            refreshPreviewImage()
        }

        // 保存图片
        viewBinding.countText.setOnClickListener {
            // Saving needs an OCR result and the captured result.jpeg from the text observer;
            // otherwise the tap is ignored.
            if (ocrBlocks.isEmpty() || !FileUtils.isFileExists("${getExternalFilesDir(Environment.DIRECTORY_PICTURES)}result.jpeg")) {
                return@setOnClickListener
            }
            showLoadingAnimation()
            // The spinner started here is stopped inside the permission callback whether or not
            // permission is granted.
            requestPermission()
        }

        // 结果查看
        viewBinding.titleText.setOnClickListener {
            // The non-short-circuit or checks both lists; either being empty means no result to
            // show.
            if (ocrBlocks.isEmpty() or blocks.isNullOrEmpty()) {
                return@setOnClickListener
            }

            var ocrText = ""
            // ocrBlocks still hold the recognized text, so this builds the source text with one
            // line per OCR line.
            ocrBlocks.forEachIndexed { _, block ->
                block.lines?.forEachIndexed { _, line ->
                    ocrText += line.text + "\n"
                }
            }

            var transText = ""
            // blocks hold translations by now, so this builds the translated text in the same line
            // order.
            blocks?.forEachIndexed { _, block ->
                block.lines?.forEachIndexed { _, line ->
                    transText += line.text + "\n"
                }
            }

            val bundle = Bundle().apply {
                putString("text", ocrText)
                putString("transText", transText)
            }
            navigateTo(PhotoResultActivity::class.java, bundle)
        }

        // 其它界面跳转过来时的处理
        if (intent.extras!!.getBoolean("isPhoto", false)) {
            viewBinding.thumbImage.callOnClick()
        }
    }

    /**
     * Reads both stored language ids, shows their display names, and retranslates the current
     * result when the language changes while the result view is visible.
     */
    private fun refreshLanguageLabels() {
        val leftId = SPUtils.getInstance().getInt("left_lang_dialogue_ocr", -1)
        val rightId = SPUtils.getInstance().getInt(
            "right_lang_dialogue_ocr", AppConfig.maxTagLength
        )
        // -1 is the stored default for the left side and shows the "select language" text instead
        // of a name.
        if (leftId == -1) {
            viewBinding.previewBar.leftLanguage.text = getString(StringIds.selectLanguage)
        } else {
            viewBinding.previewBar.leftLanguage.text =
                LanguageUtil.findLanguageById(leftId, strLanguages).displayName
        }
        viewBinding.previewBar.rightLanguage.text =
            LanguageUtil.findLanguageById(rightId, strLanguages2).displayName
        // 结果界面显示时按新语言重新翻译
        if (viewBinding.subtitleText.visibility == View.VISIBLE && ocrBlocks.isNotEmpty()) {
            translateBlockLines(leftId, rightId)
        }
    }

    // 保存图片
    override fun requestPermission() {
        // From API 33 the media image permission is requested; older versions ask for external
        // storage read and write.
        if (Build.VERSION.SDK_INT >= 33) {
            PermissionX.init(this)
                .permissions(Manifest.permission.READ_MEDIA_IMAGES)
                .onExplainRequestReason(rationaleRequester)
                .onForwardToSettings(deniedSettingsRequester)
                .request { allGranted, grantedList, deniedList ->
                    stopLoadingAnimation()
                    if (allGranted) {
                        // Reloads the saved result.jpeg and writes it to the gallery under a name
                        // that includes the current time in milliseconds, so repeated saves get
                        // different names.
                        val bitmap = ImageUtils.getBitmap("${getExternalFilesDir(Environment.DIRECTORY_PICTURES)}result.jpeg")
                        AppUtils.saveImageToGallery(bitmap,  "${getExternalFilesDir(Environment.DIRECTORY_PICTURES)}${System.currentTimeMillis()}result")
                        ToastHelper.show(StringIds.saveSuccess)
                    }
                }
        } else {
            PermissionX.init(this)
                .permissions(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
                .onExplainRequestReason(rationaleRequester)
                .onForwardToSettings(deniedSettingsRequester)
                .request { allGranted, grantedList, deniedList ->
                    stopLoadingAnimation()
                    if (allGranted) {
                        val bitmap = ImageUtils.getBitmap("${getExternalFilesDir(Environment.DIRECTORY_PICTURES)}result.jpeg")
                        AppUtils.saveImageToGallery(bitmap,  "${getExternalFilesDir(Environment.DIRECTORY_PICTURES)}${System.currentTimeMillis()}result")
                        ToastHelper.show(StringIds.saveSuccess)
                    }
                }
        }
    }

    /**
     * Builds the text request from ocrBlocks, so it always translates the recognized text and
     * never a previous translation.
     */
    private fun translateBlockLines(leftId: Int, rightId: Int) {
        val parameter = ImageTransReqBean()
        val map = HashMap<String, ArrayList<ImageTransReqBean.Data>>()
        // from stays unset when no left language was chosen.
        if(leftId != -1) parameter.from = leftId.toString()
        parameter.to = rightId.toString()
        parameter.pkgName = this.packageName
        var blockId = 0
        ocrBlocks.forEach { block ->
            blockId += 1
            val list = ArrayList<ImageTransReqBean.Data>()
            block.lines?.forEach { line ->
                list.add(ImageTransReqBean.Data().apply {
                    // A Data entry is added for every line so positions match the response, but
                    // text is set only when the line text is non-empty; a null text throws at the
                    // !!.
                    if (line.text?.isNotEmpty()!!) this.text = line.text!!
                })
            }
            map[blockId.toString()] = list
        }
        parameter.contents = map
        parameter.mac = mac
        viewModel!!.translateText(parameter)
    }

    private fun showHintLayer() {
        viewBinding.titleBar.hintLayer.visibility = View.VISIBLE
    }

    private fun showLoadingAnimation() {
        viewBinding.bottomBar.loadingLayer.visibility = View.VISIBLE
        // The loading image's drawable must be an AnimationDrawable or this cast throws.
        loadingAnimation = viewBinding.bottomBar.loadingImage.drawable as AnimationDrawable
        loadingAnimation?.start()
    }

    private fun stopLoadingAnimation() {
        loadingAnimation?.stop()
        viewBinding.bottomBar.loadingLayer.visibility = View.GONE
    }

    /**
     * Hides the camera controls and shows retake, save and view; frameLayout is made INVISIBLE so
     * the camera keeps its layout space.
     */
    private fun showResultView() {
        viewBinding.thumbImage.visibility = View.GONE
        viewBinding.closeImage.visibility = View.GONE
        viewBinding.coverImage.visibility = View.GONE
        viewBinding.subtitleText.visibility = View.VISIBLE
        viewBinding.countText.visibility = View.VISIBLE
        viewBinding.titleText.visibility = View.VISIBLE
        viewBinding.frameLayout.visibility = View.INVISIBLE
    }

    /**
     * Besides restoring the controls, this clears the overlay and both block lists, so save, view
     * and preview switching ignore taps until a new result arrives.
     */
    private fun resetCameraLayout() {
        viewBinding.thumbImage.visibility = View.VISIBLE
        viewBinding.closeImage.visibility = View.VISIBLE
        viewBinding.coverImage.visibility = View.VISIBLE
        viewBinding.subtitleText.visibility = View.GONE
        viewBinding.countText.visibility = View.GONE
        viewBinding.titleText.visibility = View.GONE
        viewBinding.frameLayout.visibility = View.VISIBLE
        viewBinding.photoView.visibility = View.GONE
        viewBinding.ocrImage.setData(null)
        viewBinding.ocrImage.visibility = View.GONE //识别翻译后的图片视图，清空
        viewBinding.photoView.setTag(false)
        blocks = null
        ocrBlocks.clear()
    }

    private fun handleCameraCancel() {

    }

    private fun initCamera() {
        // Clears any earlier camera view so only one CustomCameraView sits in the frame.
        viewBinding.frameLayout.removeAllViews()
        cameraView = CustomCameraView(this)
        viewBinding.frameLayout.addView(cameraView)

        // 设置相机配置
        cameraView!!.post {
            val intent = Intent()
            val bundle = Bundle().apply {
                putInt("com.luck.lib.camerax.CameraMode", 1)
                putBoolean("com.luck.lib.camerax.CameraAroundState", false)
                putString("com.luck.lib.camerax.OutputPathDir", getExternalFilesDir(Environment.DIRECTORY_PICTURES).toString())
                putBoolean("com.luck.lib.camerax.isManualFocus", true)
                putBoolean("com.luck.lib.camerax.isZoomPreview", true)
                putBoolean("com.luck.lib.camerax.isAutoRotation", true)
                putString("com.luck.lib.camerax.CameraFileName", "test.jpeg")
                putString("com.luck.lib.camerax.CameraImageFormat", ".jpeg")
                putString("com.luck.lib.camerax.CameraImageFormatForQ", "image/jpeg")
            }
            intent.putExtras(bundle)
            cameraView!!.setCameraConfig(intent)
        }
        cameraView!!.setImageCallbackListener { url, imageView ->  CustomCameraConfig.imageEngine?.loadImage(imageView.context, url, imageView) }
        cameraView!!.setCameraListener(object : CameraListener {
            // Both picture and recording results go through the same recognize-and-translate path.
            override fun onPictureSuccess(file: String) {
                processImage(file)
            }
            override fun onRecordSuccess(file: String) {
                processImage(file)
            }
            override fun onError(videoCaptureError: Int, message: String, cause: Throwable?) {
                Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show()
            }
        })
        cameraView!!.setOnCancelClickListener {
            handleCameraCancel()
        }
    }

    /**
     * Shows the image, compresses it when over 20 MB, then asks the view model to recognize and
     * translate it; results arrive in the ocrLive and textLive observers in initView.
     */
    private fun processImage(originalFilePath: String) {
        AppLogger.logger.info(originalFilePath)
        this.originalFilePath = originalFilePath
        loadJob = GlobalScope.launch(Dispatchers.Main) {
            // The connection check runs inside the coroutine, so a disconnected pen stops here
            // before any UI change.
            if(PenOperation.instance.connectState != ConnectState.CONNECTED){
                ToastHelper.show(StringIds.notConnected)
                return@launch
            }
            mac = PenOperation.instance.bleAddress!!
            showResultView()
            showLoadingAnimation()
            withContext(Dispatchers.IO) {
                // The preview bitmap is loaded at screen size with both Glide caches skipped,
                // since the camera reuses the same file name.
                originalBitmap = Glide.with(getActivity())
                    .asBitmap().load(this@PhotoActivity.originalFilePath)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .submit(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())
                    .get()
                withContext(Dispatchers.Main) {
                    viewBinding.photoView.setImageBitmap(originalBitmap!!)
                    viewBinding.photoView.visibility = View.VISIBLE
                }
                val fileSize = FileUtils.getLength(originalFilePath)
                // 20 * 1024 * 1024 is 20 MB; larger files are decoded in full, passed to
                // compressBitmap with 1800, and saved as temp.jpeg, which becomes the path sent
                // for recognition.
                if (fileSize > 20 * 1024 * 1024) {
                    val bitmap = BitmapFactory.decodeFile(originalFilePath)
                    val compressedImage = AppUtils.compressBitmap(bitmap, 1800)
                    this@PhotoActivity.originalFilePath = this@PhotoActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES).toString() + "/temp.jpeg"
                    ImageUtils.save(compressedImage, this@PhotoActivity.originalFilePath, Bitmap.CompressFormat.JPEG, true)
                }
            }
            viewBinding.ocrImage.visibility = View.INVISIBLE
            viewBinding.ocrImage.setBg(originalBitmap!!)
            // If the flash was left on, the coverImage click handler turns it off and resets its
            // tag and icon.
            if(viewBinding.coverImage.tag as Boolean) viewBinding.coverImage.callOnClick() //关闭闪关灯
            AppLogger.logger.debug("originalFilePath=${this@PhotoActivity.originalFilePath}")
            // An unset left language (-1) is sent as an empty string; the right id defaults to
            // AppConfig.maxTagLength as in the other reads.
            viewModel!!.translateImage(mac, packageName,
                if(-1==SPUtils.getInstance().getInt("left_lang_dialogue_ocr", -1)) "" else SPUtils.getInstance().getInt("left_lang_dialogue_ocr", -1).toString(),
                SPUtils.getInstance().getInt("right_lang_dialogue_ocr", AppConfig.maxTagLength).toString(),
                this@PhotoActivity.originalFilePath)
        }
    }

    /**
     * Swaps photoView between the original file and result.jpeg while keeping the user's zoom and
     * pan through the supplementary matrix.
     */
    private fun refreshPreviewImage() {
        if (ocrBlocks.isNullOrEmpty()) return
        val currentState = viewBinding.photoView.tag as Boolean
        // The matrix is read before loading so the new bitmap is shown at the same zoom and
        // position.
        val matrix = Matrix().apply { viewBinding.photoView.getSuppMatrix(this) }
        GlobalScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                // A false tag means the original is shown, so the translated file is loaded next,
                // and the reverse.
                if(!currentState){
                    resultBitmap = Glide.with(getActivity()).asBitmap()
                        .load("${getExternalFilesDir(Environment.DIRECTORY_PICTURES)}result.jpeg")
                        .skipMemoryCache(true) //解决固定名字文件的缓存
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .submit(ScreenUtils.getScreenWidth(),ScreenUtils.getScreenHeight()).get()
                }else{
                    resultBitmap = Glide.with(getActivity()).asBitmap().load(originalFilePath)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .submit(ScreenUtils.getScreenWidth(),ScreenUtils.getScreenHeight()).get()
                }
            }
            viewBinding.photoView.setImageBitmap(resultBitmap)
            viewBinding.photoView.setSuppMatrix(matrix)
            viewBinding.photoView.tag = !currentState
        }
    }

    /**
     * Valid only after initCamera has created cameraView.
     */
    override fun getCustomCameraView(): ViewGroup {
        return cameraView!!
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        cameraView!!.onConfigurationChanged(newConfig)
    }

    override fun onBackPressed() {
        CustomCameraConfig.destroy()
        // On API 29 (Q) the activity closes with finishAfterTransition; other versions call
        // finish.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            finishAfterTransition()
        } else {
            finish()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The camera is stopped before the default back handling runs, which then reaches
        // onBackPressed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            cameraView!!.stopCamera()
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        // Wrapped so a failing release or recycle is logged and super.onDestroy still runs.
        try {
            loadJob?.cancel()
            cameraView!!.release()
            viewBinding.ocrImage?.releaseBitmap()
            originalBitmap?.recycle()
            resultBitmap?.recycle()
        }catch (e: Exception){
            AppLogger.logger.error(e.message)
        }
        super.onDestroy()
    }

    override fun onEventMessage(carrier: EventBusCarrier?) {
        super.onEventMessage(carrier)
        when(carrier?.eventType){
            // Event 450 arrives after a language change; refreshLanguageLabels touches views, so
            // it runs on the UI thread.
            450 -> {
                runOnUiThread {
                    refreshLanguageLabels()
                }
            }
        }
    }
}
