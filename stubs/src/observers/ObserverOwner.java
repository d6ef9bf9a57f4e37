// Stand-in for a third-party library internal (observers.ObserverOwner): only the members that
// support/EventLogger uses.
package observers;

import channel.Action;
import channel.Attachment;
import channel.Listener;
import channel.Result;
import java.io.InputStream;

public interface ObserverOwner {
    void setListener(Listener listener);

    boolean isEnabled();

    void setEnabled(boolean enabled);

    void onStatusChanged(int status);

    void onProgress(int progress);

    void onError(int code);

    void onResult(Result result);

    void onMessage(String message);

    void onAction(Action action);

    void onReset();

    void onAttach(Attachment attachment);

    void onStream(InputStream inputStream);

    void onClose();
}
