/*
 * Shows any one fragment named in the launching intent inside a screen with a toolbar and bottom
 * navigation. onCreate reads the fragment class name and title from the extras, sets up the
 * toolbar, and then builds the fragment only on a first start. Every extra is handed to the
 * fragment as its arguments.
 */
package com.renvotix.dom.presentationlayer.activity

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.renvotix.dom.BaseBottomNavigationActivity
import com.renvotix.dom.R
import com.renvotix.resources.databinding.ActivitySingleFragmentNewBinding

class SingleFragmentActivityNew : BaseBottomNavigationActivity<ActivitySingleFragmentNewBinding>() {
    companion object {
        private const val TITLE = "title"
        private const val FRAGMENT_NAME = "fragment_name"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Extras must carry a fully qualified Fragment class name; the empty default cannot be
        // instantiated.
        val fragmentName = intent.extras?.getString(FRAGMENT_NAME) ?: ""
        setupActionBar()
        // After recreation the fragment manager restores the existing fragment, so creating one
        // here would add a second copy.
        if (savedInstanceState != null) return
        val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, fragmentName)
        // The fragment receives the whole extras bundle, including the title and fragment_name
        // keys.
        fragment.arguments = intent.extras
        setFragment(fragment)
    }

    private fun setupActionBar() {
        val title = intent.extras?.getString(TITLE) ?: ""
        // With no extras the toolbar is shown, but extras without show_toolbar hide it, because
        // getBoolean then returns false.
        val showToolbar = intent.extras?.getBoolean("show_toolbar", false) ?: true

        setSupportActionBar(binding.toolbar)
        supportActionBar?.let {
            it.title = title
            it.setDisplayHomeAsUpEnabled(true)
        }
        binding.toolbar.isVisible = showToolbar
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, fragment, "${fragment::class.java.name}")
            .commit()
    }

    override fun setViewBinding() {
        binding = ActivitySingleFragmentNewBinding.inflate(layoutInflater)
    }

    override fun registerBottomMenuListener() {
        binding.bottomMenu.navigation.setOnItemSelectedListener(this)
    }

    override fun currentMenuItem() = R.id.action_main
}
