// Stand-in for the app's sign-in holder under the name BackgroundWorker reads MainActivity.auth by; an E1.s_2, whose e is the activity and f the K.S_2 service.
package auth;

public abstract class AuthManager extends E1.s_2 {
    protected AuthManager(Object activity, Object service) {
        super(activity, service);
    }
}
