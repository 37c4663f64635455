package androidx.lifecycle;

/**
 * A lifecycle owner that also says whether its screen is the one the user is on.
 */
public interface ScreenLifecycleOwner extends LifecycleOwner {

    boolean isReferActive();
}
