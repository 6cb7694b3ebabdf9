// Stand-in for activity-ktx's viewModels delegate (activity-ktx matching activity 1.2.4 is not
// served): the activity's view model of type VM, made by the given factory or the default one.
package androidx.activity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

inline fun <reified VM : ViewModel> ComponentActivity.viewModels(
    noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null
): Lazy<VM> = lazy(LazyThreadSafetyMode.NONE) {
    val factory = factoryProducer?.invoke() ?: defaultViewModelProviderFactory
    ViewModelProvider(this, factory).get(VM::class.java)
}
