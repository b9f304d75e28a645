package com.google.android.gms.internal.measurement;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotMetadataChange;

import java.io.IOException;

import search.Bitboard;

import service.GamesConnection;
import service.GamesService;
import service.ResultCallbackStub;

import tasks.TaskCompletionSource;

/**
 * Stand-in for an R8-merged class of the bundled measurement library. The engine's kind is a
 * table of bitboards indexed by color, piece type and square (attack and move patterns); the
 * readers get a copy, which they may change. Kind 2 is Play Games' commit of a saved game: its
 * snapshot (name and new bytes) and the metadata change, sent to the games service (call 12033).
 */
public final class J1_2 implements RemoteCall {
    public final int kind;
    public final Bitboard[][][] bits;
    public Snapshot snapshot;
    public SnapshotMetadataChange change;

    public J1_2(int kind, Snapshot snapshot, SnapshotMetadataChange change) {
        this.kind = kind;
        this.bits = null;
        this.snapshot = snapshot;
        this.change = change;
    }

    @Override
    public void accept(Object client, Object completionSource) throws RemoteException {
        GamesService service = (GamesService) ((GamesConnection) client).getService();
        Parcel parcel = service.obtainWriteParcel();
        parcel.writeStrongBinder(new ResultCallbackStub(2, (TaskCompletionSource) completionSource));
        parcel.writeString(snapshot.getMetadata().getUniqueName());
        parcel.writeString(change.getDescription());
        try {
            parcel.writeByteArray(snapshot.getSnapshotContents().readFully());
        } catch (IOException e) {
            throw new RemoteException(e.getMessage());
        }
        service.transactOneway(12033, parcel);
    }

    public J1_2(int kind) {
        this.kind = kind;
        bits = new Bitboard[2][64][120];
        for (Bitboard[][] byType : bits) {
            for (Bitboard[] bySquare : byType) {
                for (int square = 0; square < bySquare.length; square++) {
                    bySquare[square] = new Bitboard(0L);
                }
            }
        }
    }

    public Bitboard e(int color, int pieceType, int square) {
        return new Bitboard(bits[color][pieceType][square]);
    }

    public Bitboard get(int color, int pieceType, int square) {
        return new Bitboard(bits[color][pieceType][square]);
    }

    public Bitboard attacksFrom(int color, int pieceType, int square) {
        return new Bitboard(bits[color][pieceType][square]);
    }
}
