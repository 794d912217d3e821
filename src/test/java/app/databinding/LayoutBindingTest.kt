package app.databinding

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import org.robolectric.RuntimeEnvironment
import com.valtator.speakfreely.DataBinderMapperImpl
import com.valtator.speakfreely.R
import com.valtator.speakfreely.util.LanguageUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LayoutBindingTest {

    private val inflater = LayoutInflater.from(
        ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    )

    /** Every view, include and view holder a binding declares, from its class up to ViewDataBinding. */
    private fun boundFields(binding: ViewDataBinding): Map<String, Any?> {
        val fields = mutableMapOf<String, Any?>()
        var type: Class<*> = binding.javaClass
        while (type != ViewDataBinding::class.java) {
            type.declaredFields
                .filter { java.lang.reflect.Modifier.isPublic(it.modifiers) && !java.lang.reflect.Modifier.isStatic(it.modifiers) }
                .filter { it.type != Long::class.javaPrimitiveType }
                .forEach { fields["${type.simpleName}.${it.name}"] = it.get(binding) }
            type = type.superclass
        }
        return fields
    }

    @Test
    fun everyMappedLayoutInflatesIntoItsBindingWithTheViewsItBinds() {
        val mapper = DataBinderMapperImpl()
        val layouts = DataBinderMapperImpl.LayoutTagLookup.layoutTagToId.filterKeys { it.startsWith("layout/") }
        assertEquals(57, layouts.size)
        for ((tag, layoutId) in layouts) {
            assertEquals(tag, layoutId, mapper.getLayoutId(tag.replace("layout/", "layout-sw600dp/")))
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, null, false)
            assertNotNull(tag, binding)
            // The binding clears the compiler's tag from the root once it has read it.
            assertNull(tag, binding.root.tag)
            boundFields(binding).forEach { (field, value) -> assertNotNull("$tag: $field", value) }
            // The popups bind an inflated view by its root tag alone.
            assertNotNull(tag, DataBindingUtil.bind<ViewDataBinding>(inflater.inflate(layoutId, null)))
        }
    }

    @Test
    fun theWebPageLayoutBindsThroughTheDependentMapper() {
        val binding = DataBindingUtil.inflate<ActivityWebviewBinding>(inflater, R.layout.activity_webview, null, false)
        assertNotNull(binding.w)
        assertNotNull(binding.z)
    }

    @Test
    fun aLayoutTheMappersDoNotKnowGivesNoBinding() {
        val view: View = inflater.inflate(R.layout.item_headset, null)
        assertNull(DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.item_headset, null, false))
        assertNull(DataBinderMapperImpl().getDataBinder(null, view, R.layout.item_headset))
    }

    @Test
    fun everyLanguageListTakesItsNamesFromTheResourceArraysByLanguageId() {
        for (type in LanguageUtil.Type.values()) {
            val languages = LanguageUtil.buildLanguageList(RuntimeEnvironment.getApplication(), type)
            assert(languages.isNotEmpty()) { type }
            languages.forEach { assertEquals("$type ${it.languageId}", it.name.trim(), it.displayName) }
        }
    }
}
