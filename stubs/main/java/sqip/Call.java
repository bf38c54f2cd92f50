// Stand-in for the in-app payments SDK's asynchronous call (payments are billing, not served).
package sqip;

public interface Call<T> {
    void enqueue(Callback<T> callback);

    void cancel();
}
