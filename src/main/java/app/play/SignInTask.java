/*
 * Runs one step of the Google sign-in flow, chosen by mode. Mode 2 widens the default sign-in
 * options with the games and saved-game scopes. If the last signed-in account already grants them,
 * it records that account and runs the waiting operation. Otherwise it tries a stored result, then
 * a silent sign-in, and hands the outcome to SignInCallback. Mode 1 re-posts mode 2 to the UI
 * thread, mode 3 waits for sign-in and then runs mode 4, any other mode such as 4 issues a player
 * load read, and mode 0 fetches the player's name.
 */
package app.play;

import account.BitUtil;
import authapi.SignInApis;
import common.TagLogger;
import games.client.GamesClient;
import games.client.PlayerLoadCall;
import games.client.PlayersClient;
import games.data.GamesApi;
import scopes.SavedGameScopes;
import signin.ResultConverter;
import signin.SignInApiClient;
import signin.SignInOutcome;
import store.ServiceConfig;
import store.SignInLogs;
import store.SilentSignInCall;
import com.google.common.base.Preconditions;
import com.google.common.base.Objects;
import support.StatusToTask;
import tasks.TaskCompletionSource;

import android.accounts.Account;
import android.app.Activity;
import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.ApiExceptionMapper;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.api.internal.OptionalPendingResultImpl;
import com.google.android.gms.common.api.internal.TaskApiCall;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

public final class SignInTask implements Runnable {
    public final int mode;
    public final GamesManager owner;
    public SignInTask(GamesManager owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (mode) {
            case 2:
                GamesManager manager = owner;

                // Default options extended with the games and saved game scopes
                GoogleSignInOptions defaults = GoogleSignInOptions.z;
                // Guava's checkNotNull fails fast if the default options are missing, before their
                // scope list is copied.
                Preconditions.checkNotNull(defaults);
                // Copying into a HashSet drops duplicate scopes before the two game scopes are
                // added.
                HashSet<Scope> requestedScopes = new HashSet<>(defaults.b);
                requestedScopes.add(GamesApi.GAMES_SCOPE);
                requestedScopes.add(SavedGameScopes.SCOPE);

                // When the set holds scope C, scope B is removed from it.
                if (requestedScopes.contains(GoogleSignInOptions.C)) {
                    Scope scope = GoogleSignInOptions.B;
                    if (requestedScopes.contains(scope)) {
                        requestedScopes.remove(scope);
                    }
                }
                // Scope A is added only when defaults.d is set and either defaults.c is null or
                // the set is non-empty.
                if (defaults.d && (defaults.c == null || !requestedScopes.isEmpty())) {
                    requestedScopes.add(GoogleSignInOptions.A);
                }

                // The options are rebuilt from the widened scope list; every other value is copied
                // from the defaults.
                GoogleSignInOptions gso = new GoogleSignInOptions(3, new ArrayList<>(requestedScopes), defaults.c,
                        defaults.d, defaults.s, defaults.t, defaults.u, defaults.v,
                        GoogleSignInOptions.a0(defaults.w), defaults.x);

                GoogleSignInAccount account = BitUtil.lastSignedInAccount(manager.activity);
                // A name is copied only when the account has one, so an earlier playerName is kept
                // otherwise.
                if (account != null && account.s != null) {
                    manager.playerName = account.s;
                }

                ArrayList<Scope> workingList = gso.b;
                Scope[] scopes1 = workingList.toArray(new Scope[workingList.size()]);

                // Both sides become sets, so order and duplicates are ignored: the account
                // qualifies only if its x scopes include every scope just requested.
                boolean hasPermissions = account != null && new HashSet<>(account.x).containsAll(new HashSet<>(Arrays.asList(scopes1)));

                if (hasPermissions) {
                    manager.signedInAccount = account;
                    // The operation that asked for the sign-in runs now, once.
                    Runnable pending = manager.pendingOperation;
                    // The field is cleared before the operation runs, so a new operation queued
                    // during that run is kept, not wiped.
                    manager.pendingOperation = null;
                    if (pending != null) {
                        pending.run();
                    }
                    // With no name on the account, a mode 0 task is queued to fetch it from the
                    // players API.
                    if (account != null && account.s == null) {
                        SignInTask authTask = new SignInTask(manager, 0);
                        manager.taskDispatcher.submit(authTask, "fetchUserName");
                    }
                } else {
                    Activity activity = manager.activity;
                    Api api = SignInApis.API;
                    SignInApiClient client = new SignInApiClient(activity, api, gso, new ApiExceptionMapper());

                    GoogleApiClient apiClient = client.asGoogleApiClient();
                    Context context = client.getApplicationContext();
                    GoogleSignInOptions mSignInOptions = (GoogleSignInOptions) client.getApiOptions();
                    // This flag picks the branch used when no stored result qualifies.
                    boolean silent = client.mode() == 3;

                    TagLogger signInLog = SignInLogs.LOGGER;
                    signInLog.log("silentSignIn()");
                    signInLog.log("getEligibleSavedSignInResult()");
                    Preconditions.checkNotNull(mSignInOptions);
                    GoogleSignInOptions savedOptions;
                    ServiceConfig config = ServiceConfig.getInstance(context);
                    // The shared config is read under its own lock, so options are read whole
                    // while other code may write them.
                    synchronized (config) {
                        savedOptions = (GoogleSignInOptions) config.options;
                    }

                    // A stored sign-in result is reused only if it matches the requested options and has not expired
                    SignInOutcome savedResult = null;
                    if (savedOptions != null) {
                        Account savedOptionsAccount = savedOptions.c;
                        Account mSignInOptionsAccount = mSignInOptions.c;
                        // Two null accounts count as the same account.
                        boolean sameAccount = savedOptionsAccount == null
                                ? mSignInOptionsAccount == null
                                : savedOptionsAccount.equals(mSignInOptionsAccount);
                        // A stored result is reused only if the requested options have s unset.
                        // When they have d set, the stored options must have d set too and an
                        // equal u.
                        if (sameAccount && !mSignInOptions.s
                                && (!mSignInOptions.d || savedOptions.d && Objects.equal(mSignInOptions.u, savedOptions.u))) {
                            HashSet<Scope> workingSet = new HashSet<>(savedOptions.Y());
                            // The stored scopes must cover every requested scope; extra stored
                            // scopes are allowed.
                            if (workingSet.containsAll(new HashSet<>(mSignInOptions.Y()))) {
                                GoogleSignInAccount savedAccount = ServiceConfig.getInstance(context).savedAccount();
                                // The stored account's v is compared in seconds and must be more
                                // than 300 seconds away. With the clock at 1000 s, v = 1400 passes
                                // (1000 < 1100) while v = 1200 fails (1000 < 900 is false).
                                if (savedAccount != null && System.currentTimeMillis() / 1000L < savedAccount.v + -300L) {
                                    savedResult = new SignInOutcome(savedAccount, Status.RESULT_SUCCESS);
                                }
                            }
                        }
                    }

                    PendingResult result;
                    if (savedResult != null) {
                        signInLog.log("Eligible saved sign in result found");
                        // The stored account is returned at once with a success status, without
                        // any server call.
                        result = PendingResults.immediatePendingResult(savedResult, apiClient);
                    } else if (silent) {
                        Status value = new Status(4);
                        // In that mode the result comes back at once with status code 4 and no
                        // account, so no sign-in is tried.
                        result = PendingResults.immediatePendingResult(new SignInOutcome(null, value), apiClient);
                    } else {
                        signInLog.log("trySilentSignIn()");
                        BaseImplementation.ApiMethodImpl impl = apiClient.enqueue(
                                new SilentSignInCall(apiClient, context, mSignInOptions));
                        // Only this branch makes a real request, a silent sign-in queued on the
                        // API client.
                        result = new OptionalPendingResultImpl<>(impl);
                    }

                    ResultConverter converter = SignInApiClient.CONVERTER;
                    TaskCompletionSource completion = new TaskCompletionSource();
                    // The pending result is turned into a task through the shared converter, so
                    // all three branches reach the callback the same way.
                    result.addStatusListener(new StatusToTask(result, completion, converter));
                    // The listener is tied to the activity, and the outcome goes to a mode 0
                    // SignInCallback.
                    completion.task.addActivityListener(manager.activity, new SignInCallback(manager, 0));
                }
                break;
            case 1:
                // Fails with NullPointerException at once if there is no owner.
                owner.getClass();
                SignInTask signInCallback = new SignInTask(owner, 2);
                // The sign-in work runs on the activity's UI thread, wherever this task was
                // started.
                owner.activity.runOnUiThread(signInCallback);
                break;
            case 3:
                owner.getClass();
                // The load in the default branch runs only after sign-in, through a mode 4 task.
                owner.runWhenSignedIn(new SignInTask(owner, 4));
                break;
            default:
                GamesManager gm = owner;
                Activity gmActivity = gm.activity;
                GoogleSignInAccount lastAccount = BitUtil.lastSignedInAccount(gmActivity);
                // Throws NullPointerException with this message when no account has signed in.
                Preconditions.checkNotNull(lastAccount, "GoogleSignInAccount must not be null");
                new GamesClient(gmActivity, GamesApi.optionsFor(lastAccount)).doRead(TaskApiCall.builder()
                        .run(PlayerLoadCall.INTENT_OP)
                        .setMethodKey(6601).build()).addListener(new SignInCallback(gm, 1));
                break;
            case 0:
                gm = owner;
                GoogleSignInAccount signedIn = gm.signedInAccount;
                // This mode relies on signedInAccount having been set first, as mode 2 does before
                // it queues this task.
                Preconditions.checkNotNull(signedIn, "GoogleSignInAccount must not be null");
                new PlayersClient(gm.activity, GamesApi.optionsFor(signedIn)).doRead(TaskApiCall.builder()
                        .run(PlayerLoadCall.PLAYER_OP)
                        .setMethodKey(6641).build()
                ).addListener(new FetchNameCallback(gm, 0));
                break;
        }
    }
}
