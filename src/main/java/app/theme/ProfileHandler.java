/*
 * Supplies palette ids for themes, many small callbacks, loggers and adapters, and static builders
 * for text and button models. The int variant changes only toString, createCollection and matches;
 * every id getter returns the same palette constant whatever the variant. Providers keeps
 * instances with variants 0, 1 and 2, which ThemeKey returns as ThemeIds, SizeIds or OffsetSource.
 * buildButtonModel calls createBuilder and buildTextModel, and each builder throws
 * IllegalArgumentException when a required field is empty.
 */
package app.theme;

import mapping.MapBuilder;

import messages.ButtonSpec;
import messages.ModelSpec;
import messages.TextSpec;

import openhelper.Configuration;

import adclient.SettingManagerCreator;

import predicates.EventFilter;

import models.ButtonModel;
import models.ButtonStyle;
import models.TextModel;

import search.ColorScheme;

import codec.Codec;
import codec.GameId;
import codec.Region;

import pool.PoolEntry;
import pool.SearchLimits;

import session.GameSession;

import app.factory.DispatchHolder;
import filter.FilterCallback;
import app.service.ModuleSelector;
import app.service.VersionProvider;
import bytes.BufferUtils;

import events.EventType;
import events.TypedEvent;

import palette.Palette;

import arrays.ArrayPool;

import streams.ByteBufferLoader;

import loader.ModelKey;
import loader.ModelLoader;
import loader.ModelLoaderFactory;
import loader.Registry;

import media.ComponentBase;

import transform.Transformer;

import sinks.Sink;

import gif.GifState;
import gif.Resource;

import tasks.Listener;
import tasks.Task;

import handlers.Handler;

import helpers.Callback;
import helpers.ResourceEncoder;

import openhelper.OpenHelper;

import outcomes.Outcome;
import outcomes.ResultListener;

import construct.ErrorSupplier;

import retriever.Fetcher;

import entries.EntryFactory;

import hashing.Hasher;

import decode.BitmapDecoder;

import scopes.SafeParcelUtils;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaMetadataRetriever;
import android.os.IBinder;
import android.os.IInterface;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.common.api.Result;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class ProfileHandler implements ThemeIds, 
    SizeIds, 
    OffsetSource, 
    BitmapDecoder, 
    EventFilter, 
    EntryFactory, 
    Fetcher, 
    Hasher, 
    ModelLoaderFactory, 
    ComponentBase, 
    Transformer, 
    Sink, 
    Codec, 
    ResultListener, 
    Listener, 
    Handler, 
    FilterCallback, 
    Callback, 
    ErrorSupplier, 
    ModuleSelector {

    public final int variant;

    public ProfileHandler(int variant) {
        this.variant = variant;
    }

    /**
     * Every variant answers darkBackground. So lightProfileHandler, which ThemeKey kind 3 uses for
     * offsets, also reports the dark background.
     */
    @Override
    public final int backgroundId() {
        return switch (variant) {
            case 0 -> Palette.darkBackground;
            default -> Palette.darkBackground;
        };
    }

    /**
     * Casts the configuration's context, name and callback to Context, String and MapBuilder. A
     * configuration holding other types throws ClassCastException here.
     */
    @Override
    public final ResourceEncoder createEncoder(Configuration toStringBuilder) {
        return new OpenHelper((Context) toStringBuilder.context, (String) toStringBuilder.name, (MapBuilder) toStringBuilder.callback, toStringBuilder.flag);
    }

    @Override
    public Object create() {
        return new PoolEntry();
    }

    @Override
    public final int largeSizeId() {
        return Palette.light;
    }

    /**
     * Success finishes the outcome. onFailure does nothing, so this handler leaves a failed
     * outcome unfinished.
     */
    @Override
    public void onSuccess(Outcome outcome) {
        outcome.finish();
    }

    /**
     * Only variant 25 reports the fixed name, which fits accept ignoring whatever it is given.
     */
    public String toString() {
        if (this.variant != 25) {
            return super.toString();
        }
        return "EmptyConsumer";
    }

    @Override
    public final int smallSizeId() {
        return Palette.lightHighlight;
    }

    @Override
    public final void reset() {
    }

    @Override
    public final int accentId() {
        return Palette.light;
    }

    @Override
    public final void onProgress(long value, String str) {
    }

    /**
     * Passing the descriptor's start offset and length makes the retriever read only that asset's
     * slice of the underlying file. obj must be an AssetFileDescriptor.
     */
    @Override
    public final void setDataSource(MediaMetadataRetriever mediaMetadataRetriever, Object obj) {
        AssetFileDescriptor assetFileDescriptor = (AssetFileDescriptor) obj;
        mediaMetadataRetriever.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
    }

    /**
     * Every game id gets quality 1, whatever it holds.
     */
    @Override
    public final int getQuality(GameId gameId) {
        return 1;
    }

    /**
     * No cache file is given for any region, so callers always get null.
     */
    @Override
    public final File getCacheFile(Region region) {
        return null;
    }

    @Override
    public final int foregroundId() {
        return Palette.deepBackground;
    }

    @Override
    public final void logCompressedDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    /**
     * Variant 27 gives a new ArrayList. Every other variant, including all the Providers
     * instances, gives a LinkedHashMap.
     */
    @Override
    public final Object createCollection() {
        return switch (this.variant) {
            case 27 -> new ArrayList();
            default -> new LinkedHashMap();
        };
    }

    @Override
    public final void encodeTo(Region region, SafeParcelUtils safeParcelUtils) {
    }

    /**
     * Maps install result codes to names; codes 1 to 8, 10 and 11 have names, and any other code,
     * such as 9, logs an empty message. Codes 6, 7 and 8 log at error level with serializable cast
     * to Throwable, so for those codes it must be a Throwable or null. All other codes log at
     * debug level and ignore serializable.
     */
    @Override
    public final void logResult(int code, Serializable serializable) {
        String str;
        switch (code) {
            case 1:
                str = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                str = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                str = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                str = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                str = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                str = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                str = "RESULT_PARSE_EXCEPTION";
                break;
            default:
                switch (code) {
                    case 10:
                        str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                        break;
                    case 11:
                        str = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                        break;
                    default:
                        str = "";
                        break;
                }
        }
        if (code == 6 || code == 7 || code == 8) {
            Log.e("ProfileInstaller", str, (Throwable) serializable);
        } else {
            Log.d("ProfileInstaller", str);
        }
    }

    @Override
    public final Object then(Task task) {
        return null;
    }

    /**
     * Empty strings become null first. A missing colour throws, while missing text is allowed and
     * passed on as null; for example, colour "red" with text "" gives a model whose text is null.
     */
    public static TextModel buildTextModel(TextSpec textSpec) {
        String color = TextUtils.isEmpty(textSpec.color()) ? null : textSpec.color();
        String text = TextUtils.isEmpty(textSpec.text()) ? null : textSpec.text();
        if (TextUtils.isEmpty(color)) {
            throw new IllegalArgumentException("Text model must have a color");
        } else {
            return new TextModel(text, color);
        }
    }

    /**
     * The size is clamped to between 4096 and 1048576. For example, 100 becomes 4096, 50000 stays
     * 50000, and 2000000 becomes 1048576.
     */
    public static GameSession createBuffer(int size) {
        return new GameSession(new ArrayPool(), Math.min(1048576, Math.max(4096, size)));
    }

    /**
     * Starts from DispatchHolder(7, false) and sets primary only when the spec's target is
     * non-empty. An empty target leaves primary as the holder set it.
     */
    public static DispatchHolder createBuilder(ModelSpec modelSpec) {
        DispatchHolder dispatchHolder = new DispatchHolder(7, false);
        if (!TextUtils.isEmpty(modelSpec.target())) {
            String target = modelSpec.target();
            if (!TextUtils.isEmpty(target)) {
                dispatchHolder.primary = target;
            }
        }
        return dispatchHolder;
    }

    @Override
    public final ModelLoader build(Registry registry) {
        return new ByteBufferLoader(registry.loaderFor(ModelKey.class, InputStream.class));
    }

    /**
     * obj is unwrapped through SearchLimits and Resource to the GIF decoder's data.
     * asReadOnlyBuffer gives a view with its own position, so writing the file neither moves the
     * decoder buffer's position nor lets the buffer be changed. Returns true after the write. On
     * IOException it logs a warning when the tag allows level 5 and returns false.
     */
    @Override
    public final boolean writeGifData(Object obj, File file, GameId gameId) {
        Resource resource = (Resource) ((SearchLimits) obj).get();
        try {
            ByteBuffer buffer = ((GifState) resource.holder.state).decoder.data.asReadOnlyBuffer();
            BufferUtils.writeToFile(buffer, file);
            return true;
        } catch (IOException e) {
            if (Log.isLoggable("GifEncoder", 5)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
            }
            return false;
        }
    }

    /**
     * A null binder yields null. A local interface of the right type is reused; otherwise a new
     * SettingManagerCreator wraps the binder.
     */
    @Override
    public final Object asInterface(Object obj) {
        IBinder iBinder = (IBinder) obj;
        SettingManagerCreator settingManagerCreator;
        if (iBinder == null) {
            settingManagerCreator = null;
        } else {
            IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IMobileAdsSettingManagerCreator");
            settingManagerCreator = localInterface instanceof SettingManagerCreator ? (SettingManagerCreator) localInterface : new SettingManagerCreator(iBinder);
        }
        return settingManagerCreator;
    }

    @Override
    public final Object extractResult(Result result) {
        return null;
    }

    /**
     * The default ButtonSpec adds no style, so the model carries only the holder's target. Any
     * other spec needs a non-empty colour, which is checked first, and text built by
     * buildTextModel. buildTextModel can itself throw when the text spec has no colour.
     */
    public static ButtonModel buildButtonModel(ModelSpec modelSpec, ButtonSpec buttonSpec) {
        DispatchHolder holder = createBuilder(modelSpec);
        if (!buttonSpec.equals(ButtonSpec.defaultInstance())) {
            String buttonColor = !TextUtils.isEmpty(buttonSpec.color()) ? buttonSpec.color() : null;
            TextModel textModel = buttonSpec.hasText() ? buildTextModel(buttonSpec.text()) : null;
            if (TextUtils.isEmpty(buttonColor)) {
                throw new IllegalArgumentException("Button model must have a color");
            }
            if (textModel == null) {
                throw new IllegalArgumentException("Button model must have text");
            }
            holder.secondary = new ButtonStyle(textModel, buttonColor);
        }
        return new ButtonModel((String) holder.primary, (ButtonStyle) holder.secondary);
    }

    /**
     * Prefers the remote version: a non-zero remote gives selection 1, and the local version is
     * then never read. Otherwise a non-zero local version gives -1, and when both are 0, selection
     * is left as ColorScheme initialised it. For example, remote 0 with local 2 gives -1, and
     * remote 3 gives 1 whatever the local version is.
     */
    @Override
    public final ColorScheme selectModule(Context context, String str, VersionProvider versionProvider) {
        ColorScheme colorScheme = new ColorScheme();
        int remoteVersion = versionProvider.getRemoteVersion(context, str, true);
        colorScheme.remoteVersion = remoteVersion;
        if (remoteVersion != 0) {
            colorScheme.selection = 1;
        } else {
            int localVersion = versionProvider.getLocalVersion(context, str);
            colorScheme.localVersion = localVersion;
            if (localVersion != 0) {
                colorScheme.selection = -1;
            }
        }
        return colorScheme;
    }

    @Override
    public final void onFailure(Outcome outcome) {
    }

    @Override
    public final String getTag() {
        return null;
    }

    @Override
    public final void accept(Object obj) {
    }

    /**
     * Variant 8 accepts every object. Other variants accept only events whose type is
     * PLAYER_AVATAR_CHANGED, and they need obj to be a TypedEvent.
     */
    @Override
    public final boolean matches(Object obj) {
        return switch (this.variant) {
            case 8 -> true;
            default -> ((TypedEvent) obj).getType() == EventType.PLAYER_AVATAR_CHANGED;
        };
    }
}
