/*
 * Abstract base fragment that binds a subclass-supplied ViewBinding, keeps a private preferences
 * file, saves a list of photos into a per-advert folder and styles notepad icons for the toolbar.
 * defaultSharedPref is set in onCreate and binding is assigned in setViewBinding from
 * onCreateView, so neither may be read before those steps. Photo saving counts finished items in
 * countDownloadedPhotos, and the callback that brings the count to the list size sets photosLoaded
 * and calls the subclass's saveAdvertForOffline. A one-time toolbar hint reads and writes a flag
 * in the same preferences.
 */
package com.renvotix.common.base

import android.content.Context
import android.content.SharedPreferences
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetView
import com.renvotix.common.R
import com.renvotix.common.util.Filename
import com.renvotix.common.util.logE
import com.renvotix.common.util.saveMediaToLocalStorage
import java.io.File

@StabilityInferred(parameters = 0)
abstract class BaseFinalFragment<VB : ViewBinding> : Fragment() {

    /**
     * Open so subclasses can supply their own tag for the error log written when the toolbar hint
     * fails.
     */
    open val TAG: String = "BaseFinalFragment"
    /**
     * Counts both skipped blank names and finished save callbacks; nothing here resets it, so it
     * keeps growing across calls of saveAllAdvertPhotos.
     */
    protected var countDownloadedPhotos = 0
    protected var photosLoaded = false
    /**
     * Must be true, along with a visible menu item, for showDescriptionOnToolbarElement to show
     * its hint.
     */
    var addRemoveNotepadClick: Boolean = false
    var workWithOfflineData: Boolean = false
        protected set
    lateinit var defaultSharedPref: SharedPreferences
        protected set

    lateinit var binding: VB
        protected set

    /**
     * Implementations must assign binding, since onCreateView reads binding.root right after this
     * call and an unassigned lateinit throws UninitializedPropertyAccessException.
     */
    abstract fun setViewBinding()

    /**
     * Its value names the folder built in getPhotosDirStr, so each advert id gets its own photo
     * directory.
     */
    abstract fun getAdvertId(): Int

    /**
     * When true, checkDrawDarkIcon leaves icons untinted.
     */
    abstract fun isTransparentToolbar(): Boolean

    /**
     * A null result makes showDescriptionOnToolbarElement skip the hint.
     */
    abstract fun getToolbar(): Toolbar?

    abstract fun saveAdvertForOffline()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initVariables()
    }

    private fun initVariables() {
        // Set in onCreate so it is ready before onCreateView and before any hint code reads it.
        defaultSharedPref = requireContext().getSharedPreferences("com.renvotix.dom_preferences", Context.MODE_PRIVATE)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Вызываем функцию для настройки привязки
        setViewBinding()
        // Возвращаем корневой элемент из ViewBinding
        return binding.root
    }

    /**
     * The completion check runs only inside the save callback: with three photos where one name is
     * blank, the skip makes the count 1, callbacks raise it to 2 and then 3, and at 3 >= 3
     * photosLoaded is set.
     */
    fun saveAllAdvertPhotos(photosArr: List<String>) {
        var fileName: Filename
        val count = photosArr.size
        // The folder is built once before the loop and shared by every save.
        val photosDir = getPhotosDirStr()

        // One Filename instance is reused; setPath points it at each entry in turn.
        fileName = Filename('/', '.')

        for (i in 0 until count) {
            fileName.setPath(photosArr[i])
            val photoName: String = fileName.filename()

            // Проверяем, что имя файла не пустое
            if (photoName.isBlank()) {
                // Если имя файла пустое, сразу считаем фото обработанным
                countDownloadedPhotos++
                continue
            }

            // Сохраняем медиафайл
            saveMediaToLocalStorage(photosArr[i], photosDir, photoName) { loaded ->
                countDownloadedPhotos++
                if (countDownloadedPhotos >= count) {
                    // Если все фото загружены, устанавливаем флаг завершения
                    photosLoaded = true
                    saveAdvertForOffline()
                }

                // Если загрузка неуспешна, показываем ошибку
                if (!loaded) {
                    // context?.let instead of requireContext, because the callback may fire after
                    // the fragment is detached and requireContext would then throw.
                    context?.let { Toast.makeText(it, R.string.msg_loading_error, Toast.LENGTH_SHORT).show() }
                }
            }
        }
    }

    /**
     * Picks the filled or empty heart by state, then tints it to suit the toolbar.
     */
    protected fun getNotepadIconByCurrentState(existsInNotepad: Boolean): Drawable? {
        val notepadDrawable: Drawable? = if (existsInNotepad) {
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_i24_heart_on_white)
        } else {
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_i24_heart_off_white)
        }

        // Проверяем, если рисунок существует, разукрашиваем иконку
        notepadDrawable?.let {
            checkDrawDarkIcon(it)
        }

        return notepadDrawable
    }

    /**
     * Same as the heart variant, with the offline notepad drawables.
     */
    protected fun getOfflineNotepadIconByCurrentState(existsInOfflineNotepad: Boolean): Drawable? {
        val notepadDrawable: Drawable? = if (existsInOfflineNotepad) {
            ContextCompat.getDrawable(requireContext(), R.drawable.notepad_offline_on_v2)
        } else {
            ContextCompat.getDrawable(requireContext(), R.drawable.notepad_offline_off)
        }

        // Проверяем, если рисунок существует, разукрашиваем иконку
        notepadDrawable?.let {
            checkDrawDarkIcon(it)
        }

        return notepadDrawable
    }

    protected fun checkDrawDarkIcon(drawable: Drawable?) {
        if (drawable != null) {
            // Mutating gives this drawable its own state, so the colour filter does not change
            // other drawables loaded from the same resource.
            val mutatedDrawable = drawable.mutate() // Делаем drawable мутабельным

            // Если мутабельный drawable не равен null, проверяем, нужно ли разукрашивать иконку
            if (mutatedDrawable != null && !isTransparentToolbar()) {
                val color = ContextCompat.getColor(requireContext(), R.color.color_dark_design_v2) // Получаем цвет из ресурсов
                // SRC_IN keeps the icon's alpha shape and fills it with the dark design colour.
                mutatedDrawable.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN) // Применяем фильтр цвета
            }
        }
    }

    protected fun showDescriptionOnToolbarElement(menuItem: MenuItem) {
        // The flag defaults to false, so the hint keeps being offered until one showing succeeds.
        if (!defaultSharedPref.getBoolean("description_toolbar_action_to_offline", false)) {
            // Подсказка ещё не показывалась
            if (menuItem.isVisible && addRemoveNotepadClick) {
                // Отображаем подсказочный элемент на toolbar
                val sequence: CharSequence = getString(R.string.toolbar_description_add_offline_v2)
                getToolbar()?.let {
                    // Animating translationY to 0 brings the toolbar fully into view, and
                    // withEndAction waits for that before showing the hint.
                    it.animate()
                        .translationY(0F)
                        .setInterpolator(DecelerateInterpolator(2F))
                        .withEndAction {
                            // requireActivity throws if the fragment is detached by the time the
                            // animation ends; that error and any from TapTargetView are logged
                            // instead of crashing.
                            try {
                                TapTargetView.showFor(
                                    requireActivity(),
                                    TapTarget
                                        .forToolbarMenuItem(it, R.id.action_to_offline, sequence)
                                        .textTypeface(Typeface.SANS_SERIF)
                                        .outerCircleColor(R.color.color_dark_design_v2) // Устанавливаем цвет внешнего круга подсказки
                                        .targetCircleColor(R.color.text_white) // Устанавливаем цвет внутреннего круга подсказки
                                        .titleTextSize(16) // Задаем размер текста заголовка подсказки
                                        .titleTextColor(R.color.text_white) // Задаем цвет текста заголовка подсказки
                                        .textColor(R.color.text_white) // Задаем цвет текста подсказки
                                        .dimColor(R.color.color_dark_opacity_50_design_v2) // Задаем цвет затемнения
                                        .drawShadow(true) // Показываем тень
                                        .cancelable(true) // Позволяем отменить подсказку
                                        .tintTarget(true) // Тонируем иконку цели
                                        .transparentTarget(false) // Цель не прозрачная
                                )

                                // Reached only when showFor returns without throwing, so a failed
                                // attempt leaves the hint enabled for a later try.
                                doNotShowDescriptionOnToolbarElement()
                            } catch (e: Exception) {
                                logE(TAG, e.toString())
                            }
                        }
                }
            }
        }
    }

    /**
     * apply writes the flag in the background without blocking the UI thread.
     */
    private fun doNotShowDescriptionOnToolbarElement() {
        // Устанавливаем флаг, что бы больше не показывать подсказку
        defaultSharedPref.edit().putBoolean("description_toolbar_action_to_offline", true).apply()
    }

    /**
     * Builds a per-advert folder in app-private storage. For example, advert 123 gives
     * filesDir/com.renvotix.dom/photos/DOM.RIA.123.
     */
    protected fun getPhotosDirStr(): String {
        // get advert_id
        val advertId = getAdvertId()
        val file = File(requireContext().filesDir, "com.renvotix.dom/photos/DOM.RIA.$advertId")
        // Check if the directory exists, and create it if not
        if (!file.exists()) {
            file.mkdirs()
        }
        // Returns the path whether the folder already existed or was just created.
        return file.path
    }
}
