package com.renvotix.common.base

import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.view.MenuItem
import android.view.animation.DecelerateInterpolator
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.updatePadding
import androidx.viewbinding.ViewBinding

import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetView
import com.renvotix.common.R
import com.renvotix.common.interfaces.ToolbarMediator
import com.renvotix.common.util.Filename
import com.renvotix.common.util.logE
import com.renvotix.common.util.saveMediaToLocalStorage

import java.io.File

abstract class BaseFinalActivity<VB : ViewBinding> : AppCompatActivity() {

    protected lateinit var binding: VB
    lateinit var sPref: SharedPreferences
        protected set
    protected lateinit var toolbar: Toolbar // для смены цвета иконок при появлении/растворении фона тулбара

    /**
     * Starts as true to match the black toolbar background set in setupActionBar.
     * checkDrawDarkIcon reads this flag to choose icon colours.
     */
    private var isTransparentToolbar = true

    /**
     * признак работы с оффлайн-данными
     */
    protected var workWithOfflineData = false

    private var addRemoveNotepadClick = false

    /**
     * признак того, что все фото объявления загружены
     */
    private var photosLoaded = false

    /** отдельный счетчик загруженных фото из-за асинхронных запросов **/
    private var countDownloadedPhotos = 0

    /**
     * Order matters: binding must exist before setContentView, and the toolbar must be set before
     * the insets listener and the colour helpers use it. sPref is assigned last, so setViewBinding
     * and setupToolbar must not read it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setViewBinding() // функция переопределена, зависит от ViewBinding, который взависимости от активити свой

        setContentView(binding.root)

        setupActionBar()

        putContentUnderTransparentStatusBar()

        initVariables()
    }

    /**
     * Функция всегда должна быть переопределена со следующим телом:
     *  binding = [class-name]Binding.inflate(layoutInflater)
     */
    abstract fun setViewBinding()

    private fun initVariables() {
        // This preferences file also holds the one-time flag for the offline-save tip.
        sPref = getSharedPreferences("com.renvotix.dom_preferences", MODE_PRIVATE)
    }

    private fun setupActionBar() {
        setupToolbar()
        setSupportActionBar(toolbar)

        supportActionBar?.apply { // создание кнопки "Назад" для возврата назад по истории
            title = "" // Отменить любой заголовок, получаемый от SupportActionBar
            setDisplayHomeAsUpEnabled(true)
        }

        toolbar.apply {
            setBackgroundResource(R.drawable.toolbar_black_background)
            setTitleTextAppearance(
                this@BaseFinalActivity, R.style.ToolbarTitle14sp
            ) // стиль текста заголовка, если текст переходит на 2 строки
            setSubtitleTextAppearance(
                this@BaseFinalActivity, R.style.ToolbarSubtitle16sp
            ) // стиль текста подзаголовка
            setTitleTextColor(Color.WHITE)
            setSubtitleTextColor(Color.WHITE)
        }
    }

    /**
     * всегда в неперегруженном методе обязательно вызывать инициализацию тулбара следующим образом:
     *   toolbar = binding.[toolbar-id]
     * в дополнение в перегруженном методе можно доинициализировать нужные переменные
     */
    abstract fun setupToolbar()

    /**
     * функция для отображения тулбара под статус-баром, чтобы не было пустого
     * места над тулбаром
     */
    @Suppress("DEPRECATION")
    private fun putContentUnderTransparentStatusBar() {
        if (SDK_INT >= Build.VERSION_CODES.M) {
            // Lets the layout draw under the status bar. The insets listener below puts the needed
            // padding back. Below API 23 none of this runs, and content stays below the status
            // bar.
            WindowCompat.setDecorFitsSystemWindows(window, false)
            window.statusBarColor = Color.TRANSPARENT

            // The root gets only the navigation bar insets, with no top padding. The status bar
            // height goes to the toolbar instead, so its background fills the area behind the
            // status bar. CONSUMED stops child views from applying the same insets a second time.
            ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
                binding.root.updatePadding(
                    left = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).left,
                    right = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).right,
                    bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
                )

                toolbar.updatePadding(top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top)

                WindowInsetsCompat.CONSUMED
            }
        }
    }

    /**
     * Mediator-pattern objects for toolbar manage between different fragments (for a ViewPager,
     * for example).
     * Функции изменения цвета тулбара между фрагментами (для ViewPager, например)
     */
    protected val toolbarMediatorImpl = object: ToolbarMediator {

        @Suppress("DEPRECATION")
        override fun setWhiteToolbarAndStatusBar() {
            val color =  ContextCompat.getColor(this@BaseFinalActivity, R.color.color_dark_design_v2)

            if (SDK_INT >= Build.VERSION_CODES.M) {
                window.statusBarColor = Color.WHITE
                val windowInsetsController = WindowInsetsControllerCompat(window, binding.root)
                // Setting true gives dark status bar icons, which stay readable on the white
                // status bar.
                windowInsetsController.isAppearanceLightStatusBars = true // set status text light
            }

            toolbar.apply {
                setBackgroundColor(Color.WHITE)
                // Icons created after this call, through checkDrawDarkIcon, are tinted dark to
                // match.
                isTransparentToolbar = false

                // mutate() keeps the tint from spreading to other users of the same drawable
                // resource.
                menu.children.forEach { menuItem ->
                    menuItem.icon?.mutate()?.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
                }

                setTitleTextColor(color)
                setSubtitleTextColor(color)

                navigationIcon?.mutate()?.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
            }
        }

        @Suppress("DEPRECATION")
        override fun setTransparentToolbarAndStatusBar() {
            setTransparentStatusBar()

            toolbar.apply {
                setBackgroundResource(R.drawable.toolbar_black_background)
                isTransparentToolbar = true

                menu.children.forEach { menuItem ->
                    menuItem.icon?.mutate()?.colorFilter =
                        PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
                }

                setTitleTextColor(Color.WHITE)
                setSubtitleTextColor(Color.WHITE)

                navigationIcon?.mutate()?.colorFilter = PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP)
            }
        }

        @Suppress("DEPRECATION")
        override fun setTransparentStatusBar() {
            if (SDK_INT >= Build.VERSION_CODES.M) {
                window.statusBarColor = Color.TRANSPARENT
                WindowInsetsControllerCompat(window, binding.root).isAppearanceLightStatusBars = false // set status text dark
            }
        }

        override fun setToolbarTitle(title: String) {
            supportActionBar?.title = title
        }
        override fun setToolbarSubtitle(subTitle: String) {
            supportActionBar?.subtitle = subTitle
        }

        override fun isTransparentToolbar(): Boolean = isTransparentToolbar
    }


    /**
     * установка иконки лайка в зависимости от того - лайкнуто объявление или нет
     */
    protected fun getNotepadIconByCurrentState(existsInNotepad: Boolean): Drawable? {
        val icon = if (existsInNotepad) R.drawable.ic_i24_heart_on_white else R.drawable.ic_i24_heart_off_white
        // The heart icons are white. They are tinted dark only while the toolbar is opaque.
        return ContextCompat.getDrawable(this, icon)?.also { checkDrawDarkIcon(it) }
    }

    /**
     * Если тулбар не прозрачный, то перекрашиваем белую иконку в тёмный цвет
     * @param icon - иконка для коррекции цвета
     */
    protected fun checkDrawDarkIcon(icon: Drawable?) {
        val drawable = icon?.mutate()
        if (drawable != null && !isTransparentToolbar) {
            drawable.colorFilter = PorterDuffColorFilter(
                ContextCompat.getColor(this, R.color.color_dark_design_v2), PorterDuff.Mode.SRC_IN
            )
        }
    }

    /**
     * установка иконки загрузки оффлайн-объявления на добавление или удаление в память телефона
     */
    protected fun getOfflineNotepadIconByCurrentState(existsInOfflineNotepad: Boolean): Drawable? {
        val icon = if (existsInOfflineNotepad) R.drawable.notepad_offline_on_v2 else R.drawable.notepad_offline_off
        return ContextCompat.getDrawable(this, icon)?.also { checkDrawDarkIcon(it) }
    }

    fun setAddRemoveNotepadClick(addRemoveNotepadClick: Boolean) {
        this.addRemoveNotepadClick = addRemoveNotepadClick
    }

    /**
     * Display a text description of the action to the offline-save toolbar button (only once)
     *
     * @param menuItem - пункт меню, видимость которого проверяется перед показом подсказки
     */
    protected fun showDescriptionOnToolbarElement(menuItem: MenuItem) {
        // The tip is shown at most once. It appears only when the offline item is visible and
        // setAddRemoveNotepadClick(true) has been called.
        if (!sPref.getBoolean("description_toolbar_action_to_offline", false)
            && menuItem.isVisible && addRemoveNotepadClick
        ) {
            val descriptionStr = getString(R.string.toolbar_description_add_offline_v2)

            // Guards against a call made before setupToolbar has assigned the toolbar.
            if (::toolbar.isInitialized) toolbar.apply {
                animate().translationY(0F) // подсказка показывается по окончании анимации
                    .setInterpolator(DecelerateInterpolator(2f))
                    .withEndAction {
                        try {
                            TapTargetView.showFor(
                                this@BaseFinalActivity,
                                TapTarget
                                    .forToolbarMenuItem(toolbar, R.id.action_to_offline, descriptionStr) // позиционирование над иконкой оффлайн-сохранения
                                    .textTypeface(Typeface.SANS_SERIF)
                                    .outerCircleColor(R.color.color_dark_design_v2)
                                    .targetCircleColor(R.color.text_white)
                                    .titleTextSize(16)
                                    .titleTextColor(R.color.text_white)
                                    .textColor(R.color.text_white)
                                    .dimColor(R.color.color_dark_opacity_50_design_v2) // затемнение фона активити
                                    .drawShadow(true) // Whether to draw a drop shadow or not
                                    .cancelable(true) // Whether tapping outside the outer circle dismisses the view
                                    .tintTarget(true) // Whether to tint the target view's color
                                    .transparentTarget(false) // Should the target be transparent or draw as normal [its icon here]
                            )

                            // The flag is stored only if showFor did not throw. After an exception
                            // the tip can be offered again on a later call.
                            doNotShowDescriptionOnToolbarElement() // подсказка уже показана, больше не показывать

                        } catch (e: Exception) {
                            logE(TAG, e.toString())
                        }
                    }
            }
        }
    }

    private fun doNotShowDescriptionOnToolbarElement() {
        sPref.edit().putBoolean("description_toolbar_action_to_offline", true).apply()
    }

    /**
     * функция по сохранению всех фото объявления
     * после обработки всех фото устанавливается признак загрузки фото
     * [photosLoaded] и вызывается [saveAdvertForOffline]
     *
     * @param photosArr список адресов фото-файлов
     */
    fun saveAllAdvertPhotos(photosArr: List<String>) {
        with(Filename('/', '.')) {
            val countData = photosArr.size
            val photosDirStr = getPhotosDirStr()
            countDownloadedPhotos = 0

            for (k in 0 until countData) {
                this.setPath(photosArr[k])
                val fileNameStr = this.filename()
                // A photo with a blank name is counted as done without downloading it. This lets
                // the callbacks of the other photos reach countData. Example: with 3 photos where
                // one name is blank, the counter starts at 1, and the second successful callback
                // brings it to 3, which starts the save.
                if (fileNameStr.isBlank()) {
                    countDownloadedPhotos++
                    continue
                }

                // Callbacks can arrive in any order, so completion is judged by the shared
                // counter, not by k. If the list is empty or every name is blank, no callback runs
                // and saveAdvertForOffline is not called here.
                saveMediaToLocalStorage(
                    photosArr[k],
                    photosDirStr,
                    fileNameStr
                ) { hasLoaded ->
                    countDownloadedPhotos++

                    if (countDownloadedPhotos >= countData) {
                        setPhotosLoaded(true)
                        // The save runs even when some photos failed. A failed photo only adds the
                        // toast below.
                        saveAdvertForOffline()
                    }
                    if (!hasLoaded) { // если хоть одна фотка не загрузилась
                        Toast.makeText(this@BaseFinalActivity, R.string.msg_loading_error, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    abstract val advertId: Int

    /**
     * Returns the files directory for the advert photos, creating it if needed
     */
    protected fun getPhotosDirStr(): String = File(filesDir, "com.renvotix.dom/photos/DOM.RIA.$advertId").let { dir ->
        if (!dir.exists()) dir.mkdirs()
        dir.path
    }

    /**
     * Сохранение объявления в оффлайн-библиотеку, вызывается после обработки всех фото
     */
    abstract fun saveAdvertForOffline()

    protected fun setPhotosLoaded(photosLoaded: Boolean) {
        this.photosLoaded = photosLoaded
    }

    /**
     * open, so subclasses can log under their own tag.
     */
    open val TAG = "BaseFinalActivity"
}
