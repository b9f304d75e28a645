/*
 * Builds image file names for piece types from their constant names.
 */
package com.rensalix.sittuyin;

import com.google.common.base.CaseFormat;
import com.rensalix.serializable.sittuyin.models.SittuyinPieceType;

public final class PieceImageNamer {

    public String suffix;

    public final String pieceImageName(SittuyinPieceType pieceType) {
        // Converts the name to upper camel case, then adds the suffix and extension: WHITE_ROOK
        // with suffix _s gives WhiteRook_s.png; an unset suffix appears as the text null.
        return CaseFormat.UPPER_UNDERSCORE.to(CaseFormat.UPPER_CAMEL, pieceType.toString()) + suffix + ".png";
    }

}
