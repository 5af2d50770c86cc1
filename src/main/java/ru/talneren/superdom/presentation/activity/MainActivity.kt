/*
 * Hosts Cicerone navigation: it injects the shared router and navigator holder, attaches its
 * AppNavigator only between onResumeFragments and onPause, and sends system back presses to
 * router.exit; commands issued while the navigator is detached wait in the holder.
 */
package ru.talneren.superdom.presentation.activity

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.androidx.AppNavigator
import javax.inject.Inject
import ru.talneren.superdom.R
import ru.talneren.superdom.construction.feedback.FeedbackScreens
import ru.talneren.superdom.core.MyApplication

/**
 * Hosts the screens; it opens the appeals list on first start.
 */
class MainActivity : AppCompatActivity() {

    @Inject
    lateinit var navigatorHolder: NavigatorHolder

    @Inject
    lateinit var router: Router

    private val navigator = AppNavigator(this, R.id.container)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first so router and navigatorHolder are set before anything below reads
        // them.
        MyApplication.getAppComponent().inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // Screens that handle back themselves register after this, and so come first.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = router.exit()
        })
        // After recreation the fragment manager restores the stack, which a new root would
        // replace.
        if (savedInstanceState == null) {
            router.newRootScreen(FeedbackScreens.AppealsScreen())
        }
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        // Fragment state is restored by now, so the navigator's transactions are allowed.
        navigatorHolder.setNavigator(navigator)
    }

    override fun onPause() {
        // Removed before super.onPause; commands issued in between wait for the next setNavigator.
        navigatorHolder.removeNavigator()
        super.onPause()
    }
}
