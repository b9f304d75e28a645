/*
 * Supplies fixed palette ids for themes and a set of small factory and adapter callbacks. The int
 * variant chooses the behaviour of backgroundId, createCollection, asInterface and toString.
 * Providers holds instances with variants 0, 1 and 2, which ThemeKey hands out as ThemeIds,
 * SizeIds or OffsetSource. Among those three instances only backgroundId differs: variant 0 gives
 * the dark background and the others the light one. Every other override ignores variant and
 * returns a new object or a fixed value, so an instance holds no state beyond variant.
 */
package app.theme;

import pieces.PieceImage;

import tasks.SnapshotTask;
import tasks.SuccessHandler;

import adclient.AdManagerCreator;
import adclient.OutOfContextTesterCreator;

import search.ColorScheme;

import state.StateFactory;

import loader.ModelKey;
import loader.ModelLoader;
import loader.ModelLoaderFactory;
import loader.Registry;
import loader.StreamLoader;

import androidx.lifecycle.J_2;
import androidx.lifecycle.M_2;

import filter.FilterSource;
import app.service.ModuleSelector;
import app.service.VersionProvider;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.IBinder;
import android.os.IInterface;

import com.badlogic.gdx.backends.android.GdxNativeLoader;
import com.badlogic.gdx.utils.GdxNativesLoader;

import media.ComponentBase;
import media.PieceCharMap;

import text.KeyFormatter;

import hashing.Sha256Hasher;

import decode.BitmapDecoder;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentSkipListMap;

import taskutil.BitOps;

import construct.ErrorSupplier;
import com.google.gson.internal.LinkedTreeMap;

import retriever.Fetcher;

import scale.Scale;

import palette.Palette;

import viewmodel.ModelExtras;

public final class ImageFactory implements ThemeIds, 
    SizeIds, 
    OffsetSource, 
    BitmapDecoder, 
    Fetcher, 
    M_2, 
    ModelLoaderFactory, 
    GdxNativeLoader, 
    ComponentBase, 
    SuccessHandler, 
    FilterSource, 
    ErrorSupplier, 
    ModuleSelector {
    public static ImageFactory instance = null;
    public final int variant;

    /**
     * Variant 0 gives the dark background. Variants 26, 27, 3 and 25 pick the collection, binder
     * and name cases, and any other value takes the default branch of each switch.
     */
    public ImageFactory(int variant) {
        this.variant = variant;
    }

    /**
     * Ignores modelClass and builds a new StateFactory on each call. Because o delegates here, the
     * extras passed to o are dropped as well.
     */
    @Override
    public final J_2 a(Class modelClass) {
        return new StateFactory();
    }

    @Override
    public Object apply(Object obj) {
        return obj;
    }

    /**
     * obj must be a ByteBuffer, or the cast throws ClassCastException. The buffer is wrapped in a
     * PieceCharMap before the retriever reads it.
     */
    @Override
    public final void setDataSource(MediaMetadataRetriever mediaMetadataRetriever, Object obj) {
        mediaMetadataRetriever.setDataSource(new PieceCharMap((ByteBuffer) obj));
    }

    /**
     * Each call builds a new hasher over its own MessageDigest. Java platforms are required to
     * provide SHA-256, so the RuntimeException wrap is not expected to run.
     */
    @Override
    public final Object create() {
        try {
            return new Sha256Hasher(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final void load() {
        GdxNativesLoader.load();
    }

    @Override
    public final int foregroundId() {
        return Palette.deepBackground;
    }

    @Override
    public final int accentId() {
        return Palette.light;
    }

    /**
     * The argument is ignored, and every call returns the task BitOps.forResult makes from
     * Boolean.TRUE.
     */
    @Override
    public final SnapshotTask toLoadResult(Object obj) {
        return BitOps.forResult(Boolean.TRUE);
    }

    @Override
    public final int smallSizeId() {
        return Palette.darkHighlight;
    }

    /**
     * For example, the Providers instance with variant 0 answers darkBackground, while the
     * instances with variants 1 and 2 answer lightBackground.
     */
    @Override
    public final int backgroundId() {
        return switch (this.variant) {
            case 0 -> Palette.darkBackground;
            default -> Palette.lightBackground;
        };
    }

    @Override
    public final int largeSizeId() {
        return Palette.darkBackground;
    }

    /**
     * Wraps the registry's loader from ModelKey to InputStream in a StreamLoader and passes 1
     * alongside it.
     */
    @Override
    public final ModelLoader build(Registry registry) {
        return new StreamLoader(registry.loaderFor(ModelKey.class, InputStream.class), 1);
    }

    @Override
    public final J_2 o(Class modelClass, ModelExtras modelFactory) {
        return a(modelClass);
    }

    /**
     * Variant 26 gives a new TreeSet, variant 27 a ConcurrentSkipListMap, and any other variant a
     * LinkedTreeMap built with true. The Providers instances, with variants 0, 1 and 2, all take
     * that last case.
     */
    @Override
    public Object createCollection() {
        return switch (this.variant) {
            case 26 -> new TreeSet();
            case 27 -> new ConcurrentSkipListMap();
            default -> new LinkedTreeMap(true);
        };
    }

    /**
     * Turns a binder into a creator interface. A null binder yields null. If queryLocalInterface
     * returns an object of the expected type, that object is reused; otherwise a new proxy wraps
     * the binder. Variant 3 asks for the out-of-context tester creator, and every other variant
     * asks for the ad manager creator.
     */
    @Override
    public final Object asInterface(Object obj) {
        AdManagerCreator adManagerCreator;
        OutOfContextTesterCreator testerCreator;
        int variant = this.variant;
        IBinder iBinder = (IBinder) obj;
        switch (variant) {
            case 3:
                if (iBinder == null) {
                    testerCreator = null;
                } else {
                    IInterface testerInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IOutOfContextTesterCreator");
                    if (testerInterface instanceof OutOfContextTesterCreator) {
                        testerCreator = (OutOfContextTesterCreator) testerInterface;
                    } else {
                        testerCreator = new OutOfContextTesterCreator(iBinder, "com.google.android.gms.ads.internal.client.IOutOfContextTesterCreator");
                    }
                }
                return testerCreator;
            default:
                if (iBinder == null) {
                    adManagerCreator = null;
                } else {
                    IInterface managerInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAdManagerCreator");
                    if (managerInterface instanceof AdManagerCreator) {
                        adManagerCreator = (AdManagerCreator) managerInterface;
                    } else {
                        adManagerCreator = new AdManagerCreator(iBinder);
                    }
                }
                return adManagerCreator;
        }
    }

    /**
     * Both versions are always queried. selection is 0 when both are 0, 1 when local is below
     * remote, and -1 otherwise. For example, local 3 with remote 5 gives 1, local 5 with remote 5
     * gives -1, and local 0 with remote 4 gives 1.
     */
    @Override
    public ColorScheme selectModule(Context context, String str, VersionProvider versionProvider) {
        ColorScheme colorScheme = new ColorScheme();
        colorScheme.localVersion = versionProvider.getLocalVersion(context, str);
        int remoteVersion = versionProvider.getRemoteVersion(context, str, true);
        colorScheme.remoteVersion = remoteVersion;
        int localVersion = colorScheme.localVersion;
        colorScheme.selection = (localVersion == 0 && remoteVersion == 0) ? 0 : localVersion < remoteVersion ? 1 : -1;
        return colorScheme;
    }

    /**
     * Only variant 25 reports the fixed name, which fits apply returning its argument unchanged.
     */
    public String toString() {
        if (this.variant != 25) {
            return super.toString();
        }
        return "IdentityFunction";
    }

    /**
     * Returns a new Scale with value set to 1 on every call.
     */
    public static Scale createDefaultModel() {
        Scale scale = new Scale();
        scale.value = 1;
        return scale;
    }

    /**
     * The image path comes from KeyFormatter.concat of "BlackKing", str and ".png", and index
     * passes straight through to PieceImage.
     */
    public static PieceImage createBlackKingImage(int index, String str) {
        return new PieceImage(str, index, KeyFormatter.concat("BlackKing", str, ".png"));
    }

    /**
     * values is not read. The call delegates to variant 16, which takes the default branch of
     * every variant switch.
     */
    public ImageFactory(String[] values) {
        this(16);
        new ArrayList();
        new HashMap();
    }
}
