// Stand-in for AWSMobileClient (aws-android-sdk-mobile-client, the Cognito user-pool sign-in client; not served):
// accounts are kept on the device in SharedPreferences, sign-up and password-reset codes are written to the log
// (tag "AWSMobileClient"), failures raise the served Cognito model exceptions. Callbacks are called directly.
package com.amazonaws.mobile.client;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.auth.AnonymousAWSCredentials;
import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.mobile.client.results.ForgotPasswordResult;
import com.amazonaws.mobile.client.results.ForgotPasswordState;
import com.amazonaws.mobile.client.results.SignInResult;
import com.amazonaws.mobile.client.results.SignInState;
import com.amazonaws.mobile.client.results.SignUpResult;
import com.amazonaws.mobile.config.AWSConfiguration;
import com.amazonaws.services.cognitoidentityprovider.model.CodeMismatchException;
import com.amazonaws.services.cognitoidentityprovider.model.InvalidParameterException;
import com.amazonaws.services.cognitoidentityprovider.model.InvalidPasswordException;
import com.amazonaws.services.cognitoidentityprovider.model.NotAuthorizedException;
import com.amazonaws.services.cognitoidentityprovider.model.UserNotConfirmedException;
import com.amazonaws.services.cognitoidentityprovider.model.UserNotFoundException;
import com.amazonaws.services.cognitoidentityprovider.model.UsernameExistsException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
import org.json.JSONObject;

public class AWSMobileClient implements AWSCredentialsProvider {
    private static final String TAG = "AWSMobileClient";
    private static final String SIGNED_IN = "signed_in", FORGOT = "forgot_password_user";
    private static final AWSMobileClient INSTANCE = new AWSMobileClient();

    /** Called with the account's sub once an account is confirmed (the app creates the user's profile there). */
    public static volatile Consumer<String> onAccountConfirmed;

    private final List<UserStateListener> listeners = new CopyOnWriteArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private SharedPreferences prefs;

    private interface Op<R> {
        R call() throws Exception;
    }

    public static AWSMobileClient getInstance() { return INSTANCE; }

    public void initialize(Context context, AWSConfiguration configuration, Callback<UserStateDetails> callback) {
        // The configuration is never read here, whereas the real client takes its user pool and
        // identity pool settings from it.
        prefs = context.getApplicationContext().getSharedPreferences(TAG, Context.MODE_PRIVATE);
        listeners.clear(); // called once per process: a new process has no listeners
        callback.onResult(details());
    }

    /**
     * validationData is ignored here and in signIn, whereas the real client passes it to Cognito
     * with the request.
     */
    public void signUp(String username, String password, Map<String, String> userAttributes,
                       Map<String, String> validationData, Callback<SignUpResult> callback) {
        run(callback, () -> {
            String key = key(username);
            checkPassword(password);
            if (prefs().contains(key)) throw new UsernameExistsException("An account with the given email already exists.");
            String sub = UUID.randomUUID().toString();
            JSONObject a = new JSONObject().put("username", username.trim()).put("sub", sub)
                    .put("hash", hash(sub, password)).put("confirmed", false)
                    .put("attributes", new JSONObject(userAttributes == null ? Collections.emptyMap() : userAttributes));
            sendCode(a, "Confirmation code");
            return new SignUpResult(false, sub);
        });
    }

    public void resendSignUp(String username, Callback<SignUpResult> callback) {
        run(callback, () -> {
            JSONObject a = account(username);
            if (a.getBoolean("confirmed")) throw new InvalidParameterException("User is already confirmed.");
            sendCode(a, "Confirmation code");
            return new SignUpResult(false, a.getString("sub"));
        });
    }

    public void confirmSignUp(String username, String signUpChallengeResponse, Callback<SignUpResult> callback) {
        run(callback, () -> {
            JSONObject a = account(username);
            if (a.getBoolean("confirmed"))
                throw new NotAuthorizedException("User cannot be confirmed. Current status is CONFIRMED");
            checkCode(a, signUpChallengeResponse);
            a.put("confirmed", true).remove("code");
            save(a);
            Consumer<String> hook = onAccountConfirmed;
            if (hook != null) hook.accept(a.getString("sub"));
            return new SignUpResult(true, a.getString("sub"));
        });
    }

    public void signIn(String username, String password, Map<String, String> validationData,
                       Callback<SignInResult> callback) {
        run(callback, () -> {
            JSONObject a = account(username);
            if (password == null || !hash(a.getString("sub"), password).equals(a.getString("hash")))
                throw new NotAuthorizedException("Incorrect username or password.");
            if (!a.getBoolean("confirmed")) throw new UserNotConfirmedException("User is not confirmed.");
            prefs().edit().putString(SIGNED_IN, key(username)).apply();
            notifyListeners();
            return new SignInResult(SignInState.DONE);
        });
    }

    public void forgotPassword(String username, Callback<ForgotPasswordResult> callback) {
        run(callback, () -> {
            JSONObject a = account(username);
            if (!a.getBoolean("confirmed")) throw new InvalidParameterException(
                    "Cannot reset password for the user as there is no registered/verified email or phone_number");
            prefs().edit().putString(FORGOT, username).apply();
            sendCode(a, "Password reset code");
            return new ForgotPasswordResult(ForgotPasswordState.CONFIRMATION_CODE);
        });
    }

    /** Resets the password of the account named in the preceding forgotPassword call. */
    public void confirmForgotPassword(String newPassword, String code, Callback<ForgotPasswordResult> callback) {
        String user = prefs == null ? null : prefs.getString(FORGOT, null);
        if (user == null) callback.onError(new IllegalStateException("confirmForgotPassword called before forgotPassword"));
        else confirmForgotPassword(user, newPassword, code, callback);
    }

    public void confirmForgotPassword(String username, String newPassword, String code,
                                     Callback<ForgotPasswordResult> callback) {
        run(callback, () -> {
            JSONObject a = account(username);
            checkPassword(newPassword);
            checkCode(a, code);
            a.put("hash", hash(a.getString("sub"), newPassword)).remove("code");
            save(a);
            prefs().edit().remove(FORGOT).apply();
            return new ForgotPasswordResult(ForgotPasswordState.DONE);
        });
    }

    public void changePassword(String oldPassword, String newPassword, Callback<Void> callback) {
        run(callback, () -> {
            JSONObject a = signedIn();
            if (a == null) throw new NotAuthorizedException("User is not signed in.");
            if (oldPassword == null || !hash(a.getString("sub"), oldPassword).equals(a.getString("hash")))
                throw new NotAuthorizedException("Incorrect username or password.");
            checkPassword(newPassword);
            save(a.put("hash", hash(a.getString("sub"), newPassword)));
            return null;
        });
    }

    public void signOut() {
        prefs().edit().remove(SIGNED_IN).apply();
        notifyListeners();
    }

    public boolean isSignedIn() { return signedIn() != null; }

    public String getUsername() {
        JSONObject a = signedIn();
        return a == null ? null : a.optString("username");
    }

    public Map<String, String> getUserAttributes() throws Exception {
        JSONObject a = signedIn();
        if (a == null) throw new Exception("Operation requires a signed-in state");
        Map<String, String> map = new HashMap<>();
        JSONObject attrs = a.getJSONObject("attributes");
        for (Iterator<String> it = attrs.keys(); it.hasNext(); ) {
            String k = it.next();
            map.put(k, attrs.getString(k));
        }
        if (!map.containsKey("email")) map.put("email", a.getString("username"));
        map.put("sub", a.getString("sub"));
        return map;
    }

    public void addUserStateListener(UserStateListener listener) { listeners.add(listener); }

    public boolean removeUserStateListener(UserStateListener listener) { return listeners.remove(listener); }

    /** Signed in: the access key id is the account's sub. Signed out: anonymous, as a guest. */
    @Override
    public AWSCredentials getCredentials() {
        // The secret key is the sub hashed with the stored password hash, whereas the real client
        // returns temporary session credentials from Cognito Identity.
        JSONObject a = signedIn();
        return a == null ? new AnonymousAWSCredentials()
                : new BasicAWSCredentials(a.optString("sub"), hash(a.optString("sub"), a.optString("hash")));
    }

    /**
     * This does nothing here, whereas the real client refreshes its Cognito credentials.
     */
    @Override
    public void refresh() {
    }

    private <R> void run(Callback<R> callback, Op<R> op) {
        R result;
        try {
            result = op.call();
        } catch (Exception e) {
            callback.onError(e);
            return;
        }
        callback.onResult(result);
    }

    private SharedPreferences prefs() {
        if (prefs == null) throw new IllegalStateException("AWSMobileClient is not initialized");
        return prefs;
    }

    private static String key(String username) {
        if (username == null || username.trim().isEmpty())
            throw new InvalidParameterException("Username cannot be empty");
        return "user." + username.trim().toLowerCase(Locale.ROOT);
    }

    private JSONObject account(String username) throws Exception {
        String json = prefs().getString(key(username), null);
        if (json == null) throw new UserNotFoundException("User does not exist.");
        return new JSONObject(json);
    }

    private JSONObject signedIn() {
        String key = prefs == null ? null : prefs.getString(SIGNED_IN, null);
        String json = key == null ? null : prefs.getString(key, null);
        try {
            return json == null ? null : new JSONObject(json);
        } catch (Exception e) {
            return null;
        }
    }

    private void save(JSONObject a) throws Exception {
        prefs().edit().putString(key(a.getString("username")), a.toString()).apply();
    }

    private void sendCode(JSONObject a, String what) throws Exception {
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        save(a.put("code", code));
        Log.i(TAG, what + " for " + a.getString("username") + ": " + code);
    }

    private static void checkCode(JSONObject a, String code) {
        if (code == null || code.trim().isEmpty()) throw new InvalidParameterException("Verification code cannot be empty");
        if (!code.trim().equals(a.optString("code")))
            throw new CodeMismatchException("Invalid verification code provided, please try again.");
    }

    /** The rules the app's password screen checks: 8 or more characters, an upper-case letter, a digit, a symbol. */
    private static void checkPassword(String password) {
        // These rules are fixed in code, whereas real Cognito checks the password policy set on
        // the user pool.
        if (password == null || password.isEmpty()) throw new InvalidParameterException("Password cannot be empty");
        if (password.length() < 8 || !password.matches(".*[A-Z].*") || !password.matches(".*[0-9].*")
                || password.matches("[A-Za-z0-9]*"))
            throw new InvalidPasswordException("Password did not conform with policy");
    }

    private static String hash(String salt, String password) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest((salt + ":" + password).getBytes("UTF-8"));
            StringBuilder s = new StringBuilder();
            for (byte b : d) s.append(String.format("%02x", b));
            return s.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private UserStateDetails details() {
        String name = getUsername();
        return new UserStateDetails(name == null ? UserState.SIGNED_OUT : UserState.SIGNED_IN,
                name == null ? Collections.<String, String>emptyMap() : Collections.singletonMap("username", name));
    }

    private void notifyListeners() {
        UserStateDetails d = details();
        for (UserStateListener l : listeners) l.onUserStateChanged(d);
    }
}
