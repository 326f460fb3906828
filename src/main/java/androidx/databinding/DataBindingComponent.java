package androidx.databinding;

/**
 * The app's binding component: the layouts use only static binding adapters, so it hands out no
 * adapter instances.
 */
public interface DataBindingComponent {
}
