package android.databinding;

/**
 * Generated-style component interface: the app's binding adapters are all static, so it declares no getters.
 */
public interface DataBindingComponent {
}
