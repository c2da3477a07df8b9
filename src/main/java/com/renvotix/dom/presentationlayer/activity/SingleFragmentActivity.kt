/*
 * Generic host that creates a fragment from its class name through the fragment factory and places
 * it under a titled toolbar. Callers start it with startWithFragment or startWithFragmentReorder.
 * Both build their intent through createIntent, so the three extras keys are the contract with
 * onCreate. The up arrow goes through back dispatch.
 */
package com.renvotix.dom.presentationlayer.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.renvotix.core.LocaleProvider
import com.renvotix.dom.R
import com.renvotix.resources.databinding.ActivitySingleFragmentBinding

/**
 * Shows one fragment, named by its class, under a toolbar with the given title. The bundle becomes
 * the fragment's arguments.
 */
class SingleFragmentActivity : AppCompatActivity() {

    companion object {
        /**
         * These keys are shared by createIntent and onCreate, so a change must be made in both
         * places.
         */
        private const val FRAGMENT_NAME = "fragment_name"
        private const val TITLE = "title"
        private const val ARGS = "fragment_args"

        @JvmStatic
        fun startWithFragment(context: Context?, fragmentClass: String, args: Bundle?, title: String?) {
            // A null context makes the call do nothing.
            context?.startActivity(createIntent(context, fragmentClass, args, title))
        }

        /**
         * Brings an already running instance forward instead of stacking a new one.
         */
        @JvmStatic
        fun startWithFragmentReorder(context: Context?, fragmentClass: String, args: Bundle?, title: String?) {
            context?.startActivity(
                createIntent(context, fragmentClass, args, title).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            )
        }

        /**
         * A null args becomes an empty Bundle, so fragments started this way always get arguments.
         * A null title is shown as empty in onCreate.
         */
        private fun createIntent(context: Context, fragmentClass: String, args: Bundle?, title: String?) =
            Intent(context, SingleFragmentActivity::class.java)
                .putExtra(FRAGMENT_NAME, fragmentClass)
                .putExtra(TITLE, title)
                .putExtra(ARGS, args ?: Bundle())
    }

    private lateinit var binding: ActivitySingleFragmentBinding

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleProvider.updateLocale(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_single_fragment)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.let {
            // A missing title becomes an empty toolbar title.
            it.title = intent.getStringExtra(TITLE) ?: ""
            it.setDisplayHomeAsUpEnabled(true)
        }
        // A recreated activity keeps the fragment the manager restored.
        if (savedInstanceState == null) {
            // A missing class name becomes empty. instantiate throws for a name it cannot load, so
            // the class must exist and be a Fragment with a public no-argument constructor.
            val fragmentName = intent.getStringExtra(FRAGMENT_NAME) ?: ""
            val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, fragmentName)
            fragment.arguments = intent.getBundleExtra(ARGS)
            // The class name also serves as the fragment tag, so findFragmentByTag can find the
            // fragment by that name.
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, fragment, fragmentName)
                .commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            // Up goes through the back dispatcher, so registered back callbacks, such as a
            // fragment's, get the event first.
            onBackPressedDispatcher.onBackPressed()
            true
        } else super.onOptionsItemSelected(item)
    }
}
