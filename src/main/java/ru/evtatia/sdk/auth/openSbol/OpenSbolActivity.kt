/*
 * Runs the hand-off to an external app for an OAuth code and returns the deeplink that comes back
 * as the activity result. The first onResume either shows a confirmation dialog or opens the app
 * straight away, depending on a stored preference. Later resumes and onNewIntent send actions to
 * the store. The store answers with States, which set the dim and the waiting view, and with
 * Effects, which open the app or finish. Intent extras written by createIntent are read back at
 * each step, and onNewIntent replaces the current intent so later reads see the returned deeplink.
 */
package ru.evtatia.sdk.auth.openSbol

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.api.account.socialAccount.model.SberOauthCodeParameters
import ru.evtatia.sdk.auth.openSbol.OpenSbol.Action
import ru.evtatia.sdk.auth.openSbol.OpenSbol.Effect
import ru.evtatia.sdk.auth.openSbol.OpenSbol.State
import ru.evtatia.sdk.auth.openSbol.impl.OpenSbolViewModelFactoryImpl
import ru.evtatia.sdk.auth.openSbol.prefs.OpenSbolPrefsImpl
import ru.evtatia.sdk.auth.ui.AlertDialog
import ru.evtatia.sdk.auth.ui.EmptyStateLargeView
import ru.evtatia.sdk.auth.ui.TopBarDefault
import ru.evtatia.sdk.auth.utils.openSbol
import ru.evtatia.sdk.gui.widget.StateFlipViewGroup
import di.OpenSbolStore
import di.bindViewModel

/**
 * Can be started for result.
 */
internal class OpenSbolActivity : AppCompatActivity() {

    companion object {
        /**
         * Each extra key must match between createIntent and the reads in onCreate, showEffect and
         * showOpenSberDialog.
         */
        private const val KEY_CONFIG = "config"
        private const val EXTRA_SBER_RETURN_URL = "ru.evtatia.sdk.auth.openSbol.sberReturnUrl"
        private const val EXTRA_SBER_OAUTH_CODE_PARAMETERS = "ru.evtatia.sdk.auth.openSbol.sberOauthCodeParameters"
        private const val EXTRA_SBER_OAUTH_DIALOG_TEXT = "ru.evtatia.sdk.auth.openSbol.sberOauthDialogText"

        /**
         * Dim behind the window is 0.6 while the dialog shows and 0 in every other state, so the
         * activity stays see-through.
         */
        private const val DIALOG_DIM_AMOUNT = 0.6f
        private const val TRANSPARENT_DIM_AMOUNT = 0f
        private const val SHOW_WAITING_VIEW_DELAY = 300L

        /**
         * The config extra only picks the theme in onCreate; the other three extras are read when
         * the app is opened and when the dialog is built.
         */
        fun createIntent(
            context: Context,
            config: Config,
            parameters: SberOauthCodeParameters,
            sberReturnUrl: String,
            sberDialogText: String?
        ): Intent =
            Intent(context, OpenSbolActivity::class.java).apply {
                putExtra(EXTRA_SBER_RETURN_URL, sberReturnUrl)
                putExtra(EXTRA_SBER_OAUTH_CODE_PARAMETERS, parameters)
                putExtra(EXTRA_SBER_OAUTH_DIALOG_TEXT, sberDialogText)
                putExtra(KEY_CONFIG, config)
            }
    }

    private val factory: ViewModelProvider.Factory by lazy {
        OpenSbolViewModelFactoryImpl()
    }

    /**
     * Built by viewModels with the lazy factory, so the store outlives configuration changes while
     * isInitialized does not.
     */
    private val viewModel: OpenSbolStore<State, Action, Effect> by viewModels {
        factory
    }

    private val stateFlipper by lazy { findViewById<StateFlipViewGroup>(R.id.stateFlipper) }
    private val waitingView by lazy { findViewById<EmptyStateLargeView>(R.id.waiting) }
    private val topBar by lazy { findViewById<TopBarDefault>(R.id.top_bar) }
    private val openSbolPrefs by lazy { OpenSbolPrefsImpl.getOpenSbolPrefs(this) }

    /**
     * Separates the first onResume, which starts the flow, from later ones, such as coming back
     * from the external app.
     */
    private var isInitialized = false

    private val config: Config? by lazy { intent.getParcelableExtra(KEY_CONFIG) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme has to be set before super.onCreate so views inflate with it; it falls back to
        // Theme_Yoo when config or its themeScheme is null.
        val theme = config?.themeScheme?.themeRes ?: R.style.Theme_Yoo
        setTheme(theme)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_open_sbol)
        // States go to showState and Effects to showEffect; the error callback is left empty.
        viewModel.bindViewModel(
            this,
            bindState = ::showState,
            bindEffect = ::showEffect
        ) {
            // errors are ignored
        }

        initViews()
    }

    private fun initViews() {
        setSupportActionBar(topBar?.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            show()
        }
        // The waiting view's action button re-sends Open, so the user can relaunch the app from
        // the waiting screen.
        waitingView?.setActionListener {
            viewModel.dispatch(Action.Open)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent makes the delayed check in onResume and the extra reads in showEffect use this
        // intent rather than the launch intent.
        setIntent(intent)
        val deeplink = intent?.data
        // A returned deeplink carries data, which is passed to the store; any other new intent
        // puts the activity back into waiting.
        if (deeplink != null) {
            viewModel.dispatch(Action.DeeplinkReceived(deeplink))
        } else {
            viewModel.dispatch(Action.WaitForDeeplink)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when {
            // The toolbar's up arrow cancels the flow instead of only navigating back.
            item.itemId == android.R.id.home -> {
                viewModel.dispatch(Action.Cancel)
                true
            }

            else -> {
                super.onOptionsItemSelected(item)
            }
        }

    override fun onResume() {
        super.onResume()
        if (isInitialized) {
            // On later resumes it waits 300 ms, then moves to waiting only if the current intent
            // has no deeplink data.
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    // Checks the activity's current intent, which onNewIntent replaces, so a
                    // deeplink that came back skips waiting.
                    if (intent?.data == null) {
                        viewModel.dispatch(Action.WaitForDeeplink)
                    }
                },
                SHOW_WAITING_VIEW_DELAY
            )
        } else {
            // shouldSkipDialog is set once the user accepts the dialog, so from then on the first
            // resume opens the app without asking.
            if (openSbolPrefs.shouldSkipDialog) {
                viewModel.dispatch(Action.Open)
            } else {
                viewModel.dispatch(Action.ShowDialog)
            }
            isInitialized = true
        }
    }

    private fun showState(state: State) {
        when (state) {
            is State.OpenSbolDialog -> showOpenSberDialog()
            is State.Empty -> {
                // Empty and Waiting both clear the dim; they differ only in whether the content
                // container is shown.
                setDimEnabled(false)
                setContainerVisibility(false)
            }
            is State.Waiting -> {
                setDimEnabled(false)
                setContainerVisibility(true)
            }
        }
    }

    private fun showEffect(effect: Effect) {
        when (effect) {
            is Effect.Open -> {
                val url = intent.getStringExtra(EXTRA_SBER_RETURN_URL)
                val parameters = intent.getParcelableExtra<SberOauthCodeParameters>(
                    EXTRA_SBER_OAUTH_CODE_PARAMETERS
                )
                // If either extra is missing the app cannot be opened, so the flow is cancelled
                // instead.
                if (url != null && parameters != null) {
                    openSbol(this, parameters, url)
                } else {
                    viewModel.dispatch(Action.Cancel)
                }
            }
            is Effect.Finish -> {
                finish()
            }
            is Effect.FinishWithData -> {
                finishWithResult(effect.data)
            }
        }
    }

    private fun setContainerVisibility(isVisible: Boolean) {
        if (isVisible) {
            stateFlipper?.displayContent()
        } else {
            stateFlipper?.displayEmpty()
        }
    }

    private fun setDimEnabled(isEnabled: Boolean) {
        // Copying the current attributes first means only dimAmount changes when they are assigned
        // back.
        val params = WindowManager.LayoutParams()
        params.copyFrom(window.attributes)
        params.dimAmount = if (isEnabled) {
            DIALOG_DIM_AMOUNT
        } else {
            TRANSPARENT_DIM_AMOUNT
        }
        window.attributes = params
    }

    private fun showOpenSberDialog() {
        setDimEnabled(true)
        setContainerVisibility(false)
        // A null dialog text extra falls back to the default title string.
        val text = intent.getStringExtra(EXTRA_SBER_OAUTH_DIALOG_TEXT)
            ?: getString(R.string.auth_loading_sber_dialog_title)
        val params = AlertDialog.Params(
            title = text,
            positiveButton = getString(R.string.auth_loading_sber_dialog_ok),
            negativeButton = getString(R.string.auth_loading_sber_dialog_cancel)
        )
        val alertDialog = AlertDialog.create(supportFragmentManager, params)
        alertDialog.attachListener(object : AlertDialog.Listener {
            override fun onDismiss() {
                // Dismissing the dialog cancels the whole flow.
                viewModel.dispatch(Action.Cancel)
            }

            override fun onPositiveClick() {
                viewModel.dispatch(Action.Open)
                // Stores the choice so that the first onResume of later launches skips the dialog.
                openSbolPrefs.shouldSkipDialog = true
            }

            override fun onNegativeClick() {
                // do nothing
            }
        })
        alertDialog.show(supportFragmentManager)
    }

    private fun finishWithResult(data: Uri) {
        // The caller receives RESULT_OK with the deeplink Uri as the result intent's data.
        val intent = Intent().apply { this.data = data }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
