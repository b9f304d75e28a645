package loading;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Texture;
import com.rensalix.serializable.sittuyin.models.SittuyinPieceType;
import com.rensalix.sittuyin.PieceImageNamer;

import app.assets.AssetLoader;
import logging.LoggerFactory;
import piece.Piece;
import theme.Theme;

/**
 * The textures of the pieces: a piece's image is named by the image namer for the current piece
 * set (WhiteKing_sittuyinbr.png for the default set "_sittuyinbr") and loaded through the asset
 * manager on first use.
 */
public final class AssetFactory implements Theme {
    /** The piece set the pieces show until another is chosen (the piece-set setting's default). */
    public static final String DEFAULT_SET = "_sittuyinbr";

    public final PieceImageNamer imageNamer;
    public final AssetManager manager;
    public final Object gameId;

    public AssetFactory(PieceImageNamer imageNamer, AssetManager manager, LoggerFactory loggerFactory, Object gameId) {
        loggerFactory.getLogger(AssetFactory.class);
        this.imageNamer = imageNamer;
        this.manager = manager;
        this.gameId = gameId;
        if (imageNamer.suffix == null) {
            imageNamer.suffix = DEFAULT_SET;
        }
    }

    @Override
    public Texture textureOf(Piece piece) {
        return AssetLoader.load(manager, imageNamer.pieceImageName((SittuyinPieceType) piece), Texture.class, true);
    }
}
