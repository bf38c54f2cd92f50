// Stand-in for the in-app payments SDK's result callback (payments are billing, not served).
package sqip;

public interface Callback<T> {
    void onResult(T result);
}
