package androidx.databinding;

/**
 * The component interface the data-binding compiler writes into every app that uses the
 * data-binding runtime. The app has no binding adapters, so it declares no getters.
 */
public interface DataBindingComponent {
}
