package androidx.databinding;

/**
 * The app's binding component. It is empty, as the app's binding adapters are all static.
 */
public interface DataBindingComponent {
}
