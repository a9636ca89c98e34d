/*
 * Hands a nickname received through onSuccess back to QrCodeJoinHandler: a non-empty name is set
 * on the handler's join options, saved as a record and to the database, and then the join starts;
 * an empty name is only logged.
 */
package unnamed;

import android.text.TextUtils;

class NickNameCallback implements FailureCallback {
    final QrCodeJoinHandler handler;

    NickNameCallback(QrCodeJoinHandler handler) {
        this.handler = handler;
    }

    public void onNickNameInput(String nickname) {
        if (TextUtils.isEmpty(nickname)) {
            ErrorLogHelper.logWarning(QrCodeJoinHandler.getTag(), "input nickName is empty");
        } else {
            QrCodeJoinHandler.getJoinParams(this.handler).setNickname(nickname);
            NickNameUtils.saveNickNameRecord(nickname);
            NickNameUtils.saveNickNameToDb(nickname);
            QrCodeJoinHandler.startJoinConf(this.handler);
        }
    }

    @Override
    public void onFailed(int errorCode, String errorMessage) {
    }

    @Override
    public void onSuccess(Object content) {
        // The content must be a String, or this cast throws ClassCastException.
        onNickNameInput((String) content);
    }

}
