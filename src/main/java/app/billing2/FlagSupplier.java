/*
 * Returns one measurement flag value chosen by the integer given at construction, and offers
 * helpers that read the value and enabled fields of a Flag object. Each branch of zza first
 * fetches a holder through a static supplier's get, casting it through two types so a holder of
 * the wrong type fails with ClassCastException. It then reads a static flag through its a method
 * and casts the result to Boolean, Long or String. Some Long flags are narrowed to Integer before
 * returning, and any flagType outside 4 to 28 falls to the default branch.
 */
package app.billing2;

import G2.B_2;
import G2.g_2;

import H.Flag;

import com.google.android.gms.internal.measurement.H3_2;
import com.google.android.gms.internal.measurement.J3_2;
import com.google.android.gms.internal.measurement.K3_2;
import com.google.android.gms.internal.measurement.L3_2;
import com.google.android.gms.internal.measurement.M3_2;
import com.google.android.gms.internal.measurement.O3_2;
import com.google.android.gms.internal.measurement.R2_2;
import com.google.android.gms.internal.measurement.R3_2;
import com.google.android.gms.internal.measurement.S3_2;
import com.google.android.gms.internal.measurement.T2_2;
import com.google.android.gms.internal.measurement.U2_2;
import com.google.android.gms.internal.measurement.U3_2;
import com.google.android.gms.internal.measurement.V2_2;
import com.google.android.gms.internal.measurement.W2_2;
import com.google.android.gms.internal.measurement.X3_2;
import com.google.android.gms.internal.measurement.Y2_2;
import com.google.android.gms.internal.measurement.Y3_2;
import com.google.android.gms.internal.measurement.a4_2;
import com.google.android.gms.internal.measurement.b3_2;
import com.google.android.gms.internal.measurement.c3_2;
import com.google.android.gms.internal.measurement.d3_2;
import com.google.android.gms.internal.measurement.d4_2;
import com.google.android.gms.internal.measurement.e3_2;
import com.google.android.gms.internal.measurement.e4_2;
import com.google.android.gms.internal.measurement.f3_2;
import com.google.android.gms.internal.measurement.f4_2;
import com.google.android.gms.internal.measurement.g3_2;
import com.google.android.gms.internal.measurement.g4_2;
import com.google.android.gms.internal.measurement.h4_2;
import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.gms.internal.measurement.j4_2;
import com.google.android.gms.internal.measurement.k4;
import com.google.android.gms.internal.measurement.m4_2;
import com.google.android.gms.internal.measurement.n3_2;
import com.google.android.gms.internal.measurement.o3;
import com.google.android.gms.internal.measurement.p3_2;
import com.google.android.gms.internal.measurement.q3_2;
import com.google.android.gms.internal.measurement.r3_2;
import com.google.android.gms.internal.measurement.s3_2;

public final class FlagSupplier implements g_2, B_2 {

    /**
     * Selects the branch taken in zza and is fixed for the object's life, so one instance reads
     * the same flag on every call. Values 4 to 28 each pick their own flag, and every other value
     * picks the default one.
     */
    public final int flagType;

    public FlagSupplier(int flagType) {
        this.flagType = flagType;
    }

    /**
     * Ignores both arguments and returns null on every call.
     */
    @Override
    public String a(String str, String key) {
        return null;
    }

    /**
     * Casts the argument to Flag and returns its value field; an argument of any other type throws
     * ClassCastException, and null throws NullPointerException.
     */
    public int readInt(Object obj) {
        Flag flag = (Flag) obj;
        return flag.value;
    }
    /**
     * Same pattern as readInt, returning the enabled field instead.
     */
    public boolean readBoolean(Object obj) {
        Flag flag = (Flag) obj;
        return flag.enabled;
    }

    // Reads the measurement flag selected by flagType.
    @Override
    public Object zza() {
        // Each case has the same shape: get the holder, check it by casting, read the flag, then
        // return it, so adding a flag means adding a new case value.
        switch (flagType){
            // The getClass call on the fetched holder discards its result; it only makes a null
            // holder throw NullPointerException before the flag is read.
            case 4:
                ((r3_2) (s3_2) p3_2.b.get()).getClass();
                Boolean bool4 = (Boolean) r3_2.a.a();
                // getClass on the returned value throws NullPointerException when the flag yields
                // null, so Boolean and Long branches never hand back null.
                bool4.getClass();
                return bool4;
            case 5:
                ((T2_2) (U2_2) R2_2.b.get()).getClass();
                // The String branches (5, 15 and 16) have no null check, so they are the only
                // cases that can return a null flag value to the caller.
                return (String) T2_2.X.a();
            case 6:
                ((T2_2) (U2_2) R2_2.b.get()).getClass();
                Long l = (Long) T2_2.b.a();
                l.getClass();
                return l;
            case 7:
                ((e3_2) (b3_2) c3_2.b.get()).getClass();
                Boolean bool5 = (Boolean) e3_2.b.a();
                bool5.getClass();
                return bool5;
            case 8:
                ((T2_2) (U2_2) R2_2.b.get()).getClass();
                Long l2 = (Long) T2_2.x.a();
                l2.getClass();
                return l2;
            case 9:
                ((T2_2) (U2_2) R2_2.b.get()).getClass();
                Long l3 = (Long) T2_2.u.a();
                l3.getClass();
                return l3;
            case 10:
                ((T2_2) (U2_2) R2_2.b.get()).getClass();
                Long l4 = (Long) T2_2.p.a();
                // The Long is narrowed with an int cast, which keeps only the low 32 bits:
                // 3000000000L becomes -1294967296. A null value throws NullPointerException at
                // longValue. Cases 13, 14 and 18 narrow the same way.
                return Integer.valueOf((int) l4.longValue());
            case 11:
                ((U3_2) (R3_2) S3_2.b.get()).getClass();
                Long l5 = (Long) U3_2.e.a();
                l5.getClass();
                return l5;
            case 12:
                ((T2_2) (U2_2) R2_2.b.get()).getClass();
                Long l6 = (Long) T2_2.d.a();
                l6.getClass();
                return l6;
            case 13:
                ((T2_2) (U2_2) R2_2.b.get()).getClass();
                Long l7 = (Long) T2_2.m.a();
                return Integer.valueOf((int) l7.longValue());
            case 14:
                ((T2_2) (U2_2) R2_2.b.get()).getClass();
                Long l8 = (Long) T2_2.r.a();
                return Integer.valueOf((int) l8.longValue());
            case 15:
                ((T2_2) (U2_2) R2_2.b.get()).getClass();
                return (String) T2_2.f.a();
            case 16:
                ((T2_2) (U2_2) R2_2.b.get()).getClass();
                return (String) T2_2.v.a();
            case 17:
                ((T2_2) (U2_2) R2_2.b.get()).getClass();
                Long l9 = (Long) T2_2.C.a();
                l9.getClass();
                return l9;
            case 18:
                ((T2_2) (U2_2) R2_2.b.get()).getClass();
                Long l10 = (Long) T2_2.Q.a();
                return Integer.valueOf((int) l10.longValue());
            case 19:
                ((m4_2) (j4_2) k4.b.get()).getClass();
                Boolean bool6 = (Boolean) m4_2.a.a();
                bool6.getClass();
                return bool6;
            case 20:
                ((q3_2) (n3_2) o3.b.get()).getClass();
                Boolean bool7 = (Boolean) q3_2.b.a();
                bool7.getClass();
                return bool7;
            case 21:
                ((h4_2) (i4_2) f4_2.b.get()).getClass();
                Boolean bool8 = (Boolean) h4_2.b.a();
                bool8.getClass();
                return bool8;
            case 22:
                ((h4_2) (i4_2) f4_2.b.get()).getClass();
                Boolean bool9 = (Boolean) h4_2.a.a();
                bool9.getClass();
                return bool9;
            case 23:
                ((O3_2) (L3_2) M3_2.b.get()).getClass();
                Boolean bool10 = (Boolean) O3_2.b.a();
                bool10.getClass();
                return bool10;
            case 24:
                ((a4_2) (X3_2) Y3_2.b.get()).getClass();
                Boolean bool11 = (Boolean) a4_2.g.a();
                bool11.getClass();
                return bool11;
            case 25:
                ((a4_2) (X3_2) Y3_2.b.get()).getClass();
                Boolean bool12 = (Boolean) a4_2.d.a();
                bool12.getClass();
                return bool12;
            case 26:
                ((g4_2) (d4_2) e4_2.b.get()).getClass();
                Boolean bool13 = (Boolean) g4_2.b.a();
                bool13.getClass();
                return bool13;
            case 27:
                ((f3_2) (g3_2) d3_2.b.get()).getClass();
                Boolean bool14 = (Boolean) f3_2.a.a();
                bool14.getClass();
                return bool14;
            case 28:
                ((J3_2) (K3_2) H3_2.b.get()).getClass();
                Boolean bool15 = (Boolean) J3_2.a.a();
                bool15.getClass();
                return bool15;
            // Reached for 0 to 3, for negatives and for anything above 28, and all of these read
            // the same Boolean flag.
            default:
                ((Y2_2) (V2_2) W2_2.b.get()).getClass();
                Boolean bool = (Boolean) Y2_2.a.a();
                bool.getClass();
                return bool;
        }
    }
}
