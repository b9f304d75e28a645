// Stand-in for the Play Games service the games client talks to by binder transactions. It answers
// them on this machine, keeping what the app submits in the app's preferences ("play_games_standin")
// and reading it back: the signed-in local player (5013), leaderboard scores (7002 submit, 7003 the
// player's score, 18001 the leaderboard screen's Intent, which carries the player's score),
// achievements (5024 unlock, 9005 the achievements screen's Intent) and saved games (15001 open,
// 12033 commit, and the saved-games screen's Intent, which lists the saved games).
package service;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.util.Base64;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.snapshot.SnapshotEntity;
import com.google.android.gms.games.snapshot.SnapshotMetadataEntity;

import games.data.SnapshotOrConflict;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import store.ServiceConfig;

/**
 * Answers the games client's binder calls itself, with one instance per application context.
 * transactWithReply fills a reply parcel and rewinds it to its start. transactOneway answers
 * through the callback binder it reads from the data. Both recycle the data parcel, so a caller
 * must not touch it afterwards. Every value lives in one preferences file that all calls share.
 */
public final class GamesService {
    public static final String EXTRA_LEADERBOARD_ID = "com.google.android.gms.games.LEADERBOARD_ID";
    public static final String EXTRA_SCORE = "com.google.android.gms.games.SCORE";
    public static final String EXTRA_ACHIEVEMENTS = "com.google.android.gms.games.ACHIEVEMENTS";
    public static final String EXTRA_SNAPSHOTS = "com.google.android.gms.games.SNAPSHOTS";
    /** Play Games' status for a saved game that does not exist. */
    public static final int STATUS_SNAPSHOT_NOT_FOUND = 26570;

    public static GamesService instance;

    public final Context context;
    public final SharedPreferences store;

    public GamesService(Context context) {
        this.context = context;
        // Everything is kept in a private preferences file on this device, unlike Play Games,
        // which keeps scores, achievements and saved games on Google's servers; clearing the app's
        // data loses them here.
        this.store = context.getSharedPreferences("play_games_standin", Context.MODE_PRIVATE);
    }

    public static synchronized GamesService getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != app) {
            instance = new GamesService(app);
        }
        return instance;
    }

    public Parcel obtainWriteParcel() {
        return Parcel.obtain();
    }

    /** A call that answers: the reply parcel is positioned at its start. */
    public Parcel transactWithReply(int code, Parcel data) {
        data.setDataPosition(0);
        Parcel reply = Parcel.obtain();
        switch (code) {
            case 5013: {
                GoogleSignInAccount account = ServiceConfig.getInstance(context).savedAccount();
                DataHolder players = new DataHolder(new String[] {"external_player_id", "profile_name"});
                if (account != null) {
                    players.addRow(new Object[] {account.id, account.s});
                }
                reply.writeInt(1);
                players.writeToParcel(reply, 0);
                break;
            }
            case 9005: {
                Intent intent = new Intent("com.google.android.gms.games.VIEW_ACHIEVEMENTS");
                intent.putStringArrayListExtra(EXTRA_ACHIEVEMENTS,
                        new ArrayList<>(store.getStringSet("achievements", new HashSet<String>())));
                writeIntent(reply, intent);
                break;
            }
            case 7003: {
                String key = "score." + data.readString();
                reply.writeInt(store.contains(key) ? 1 : 0);
                reply.writeLong(store.getLong(key, 0L));
                break;
            }
            case 18001: {
                String leaderboardId = data.readString();
                Intent intent = new Intent("com.google.android.gms.games.VIEW_LEADERBOARD_SCORES");
                intent.putExtra(EXTRA_LEADERBOARD_ID, leaderboardId);
                intent.putExtra(EXTRA_SCORE, store.getLong("score." + leaderboardId, 0L));
                writeIntent(reply, intent);
                break;
            }
            default:
                throw new SecurityException("Games call " + code + " is not served");
        }
        data.recycle();
        reply.setDataPosition(0);
        return reply;
    }

    /** A call that does not answer in its reply; results go back through its callback binder. */
    public void transactOneway(int code, Parcel data) {
        data.setDataPosition(0);
        switch (code) {
            case 7002: {
                data.readStrongBinder();
                String leaderboardId = data.readString();
                long score = data.readLong();
                // The service keeps the player's best score.
                if (score > store.getLong("score." + leaderboardId, Long.MIN_VALUE)) {
                    store.edit().putLong("score." + leaderboardId, score).commit();
                }
                break;
            }
            case 5024: {
                data.readStrongBinder();
                String achievementId = data.readString();
                Set<String> unlocked = new HashSet<>(store.getStringSet("achievements", new HashSet<String>()));
                unlocked.add(achievementId);
                store.edit().putStringSet("achievements", unlocked).commit();
                break;
            }
            case 15001: {
                ResultCallbackStub callback = (ResultCallbackStub) data.readStrongBinder();
                String name = data.readString();
                boolean createIfNotFound = data.readInt() == 1;
                String content = store.getString("snapshot." + name, null);
                if (content == null && !createIfNotFound) {
                    callback.onResult(new Status(STATUS_SNAPSHOT_NOT_FOUND, "Snapshot not found"), null);
                    break;
                }
                byte[] bytes = content == null ? new byte[0] : Base64.decode(content, Base64.NO_WRAP);
                SnapshotMetadataEntity metadata = new SnapshotMetadataEntity(name,
                        store.getString("description." + name, ""));
                callback.onResult(Status.RESULT_SUCCESS,
                        new SnapshotOrConflict(new SnapshotEntity(metadata, bytes), null));
                break;
            }
            case 12033: {
                ResultCallbackStub callback = (ResultCallbackStub) data.readStrongBinder();
                String name = data.readString();
                String description = data.readString();
                byte[] bytes = data.createByteArray();
                Set<String> names = new HashSet<>(store.getStringSet("snapshots", new HashSet<String>()));
                names.add(name);
                store.edit().putStringSet("snapshots", names)
                        .putString("snapshot." + name, Base64.encodeToString(bytes, Base64.NO_WRAP))
                        .putString("description." + name, description).commit();
                callback.onResult(Status.RESULT_SUCCESS, new SnapshotMetadataEntity(name, description));
                break;
            }
            default:
                throw new SecurityException("Games call " + code + " is not served");
        }
        data.recycle();
    }

    /** The saved-games screen: its title and options, and the saved games it lists. */
    public Intent selectSnapshotIntent(String title, boolean allowAddButton, boolean allowDelete, int maxSnapshots) {
        Intent intent = new Intent("com.google.android.gms.games.SHOW_SELECT_SNAPSHOT");
        intent.putExtra("com.google.android.gms.games.TITLE", title);
        intent.putExtra("com.google.android.gms.games.ALLOW_CREATE_SNAPSHOT", allowAddButton);
        intent.putExtra("com.google.android.gms.games.ALLOW_DELETE_SNAPSHOT", allowDelete);
        intent.putExtra("com.google.android.gms.games.MAX_SNAPSHOTS", maxSnapshots);
        ArrayList<SnapshotMetadataEntity> snapshots = new ArrayList<>();
        for (String name : store.getStringSet("snapshots", new HashSet<String>())) {
            snapshots.add(new SnapshotMetadataEntity(name, store.getString("description." + name, "")));
        }
        intent.putParcelableArrayListExtra(EXTRA_SNAPSHOTS, snapshots);
        return intent;
    }

    private static void writeIntent(Parcel reply, Intent intent) {
        reply.writeInt(1);
        intent.writeToParcel(reply, 0);
    }
}
