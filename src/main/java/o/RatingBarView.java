/*
 * Encodes a string as a Data Matrix barcode and returns it as a bit matrix at least as large as
 * requested. Six mode encoders first turn the text into codewords and hand control to each other
 * through the shared EncodingContext. The codewords are then padded to the capacity of a symbol
 * chosen from the hints and extended with error correction. They are placed bit by bit along
 * diagonal sweeps, framed with per-region border patterns, and finally scaled and centered. Only
 * DATA_MATRIX is accepted, and empty input or a negative dimension is rejected before any work
 * starts.
 */
package o;

import java.util.Map;

public final class RatingBarView implements BarcodeWriter {
    @Override
    public final HeightWrappingViewPager encode(String contents, PublishType$IsBasePage format, int width, int height, Map<PublishType$JWT, ?> hints) {
        // The checks run in this order, so empty contents are reported before a wrong format or a
        // bad size. A zero width or height passes and yields the bare matrix size below.
        if (contents.isEmpty()) {
            throw new IllegalArgumentException("Found empty contents");
        } else if (format != PublishType$IsBasePage.DATA_MATRIX) {
            throw new IllegalArgumentException("Can only encode DATA_MATRIX, but got ".concat(String.valueOf(format)));
        } else if (width < 0 || height < 0) {
            StringBuilder sb = new StringBuilder("Requested dimensions can't be negative: ");
            sb.append(width);
            sb.append('x');
            sb.append(height);
            throw new IllegalArgumentException(sb.toString());
        } else {
            // These defaults hold when hints is null or lacks DATA_MATRIX_SHAPE; a missing
            // MIN_SIZE or MAX_SIZE key yields null either way.
            UnderlineTextView shape = UnderlineTextView.FORCE_NONE;
            PublishType$PriceMatchUserConsentError minSize = null;
            PublishType$PriceMatchUserConsentError maxSize = null;
            if (hints != null) {
                UnderlineTextView requestedShape = (UnderlineTextView) hints.get(PublishType$JWT.DATA_MATRIX_SHAPE);
                if (requestedShape != null) {
                    shape = requestedShape;
                }
                PublishType$PriceMatchUserConsentError requestedMinSize = (PublishType$PriceMatchUserConsentError) hints.get(PublishType$JWT.MIN_SIZE);
                minSize = requestedMinSize;
                maxSize = (PublishType$PriceMatchUserConsentError) hints.get(PublishType$JWT.MAX_SIZE);
            }
            // Array order matters: the index of each encoder is the mode number that encoders
            // store in context.newEncoding, and index 0 is the mode the loop starts in.
            ModeEncoder[] encoders = {new AsciiModeEncoder(), new AppCenterEventMaterialButton(), new TextModeEncoder(), new X12ModeEncoder(), new EdifactModeEncoder(), new DetailsRawWithSwitch()};
            EncodingContext context = new EncodingContext(contents);
            context.shape = shape;
            context.minSize = minSize;
            context.maxSize = maxSize;
            // A recognised header and trailer are replaced by a single codeword and skipped
            if (contents.startsWith("") && contents.endsWith("")) {
                // When this branch runs it emits one codeword for the whole header, moves pos 7
                // characters past it, and sets skipAtEnd so that the last 2 characters are never
                // handed to an encoder.
                context.codewords.append('\u00ec');
                context.skipAtEnd = 2;
                context.pos = 7 + context.pos;
            } else if (contents.startsWith("") && contents.endsWith("")) {
                context.codewords.append('\u00ed');
                context.skipAtEnd = 2;
                context.pos = 7 + context.pos;
            }
            // Run the current mode encoder until it requests a switch to another mode
            int encoding = 0;
            // The loop ends only once pos reaches this bound, so its progress depends on the
            // encoders advancing pos.
            while (context.pos < context.message.length() - context.skipAtEnd) {
                encoders[encoding].encode(context);
                // A non-negative newEncoding is a pending switch. Resetting it to -1 keeps later
                // passes in the new mode until another switch is requested.
                if (context.newEncoding >= 0) {
                    encoding = context.newEncoding;
                    context.newEncoding = -1;
                }
            }
            // length is read before updateSymbolInfo, which picks the symbol and so sets the
            // capacity used for padding.
            int length = context.codewords.length();
            context.updateSymbolInfo(context.codewords.length());
            int capacity = context.symbol.dataCapacity;
            // Codeword 254 is added only when the symbol still has room and the last active mode
            // is not at index 0, 4 or 5.
            if (length < capacity && encoding != 0 && encoding != 5 && encoding != 4) {
                context.codewords.append('\u00fe');
            }
            // Pad the codewords up to the symbol's data capacity
            StringBuilder codewords = context.codewords;
            if (codewords.length() < capacity) {
                // The first pad codeword is always 129; the later ones come from the
                // position-based formula below.
                codewords.append('\u0081');
            }
            while (codewords.length() < capacity) {
                // The value depends on the 1-based position of the new codeword. With 2 codewords
                // present, (3 * 149) % 253 = 194, plus 1 plus 129 gives 324, and subtracting 254
                // leaves 70.
                int pad = ((((codewords.length() + 1) * 149) % 253) + 1) + 129;
                if (pad > 254) {
                    pad -= 254;
                }
                codewords.append((char) pad);
            }
            String encoded = context.codewords.toString();
            // The symbol is looked up again from the padded length with the same shape and bounds.
            // Its region count and sizes set both the placement grid and the final matrix.
            SymbolLayout symbol = SymbolLayout.lookup(encoded.length(), shape, minSize, maxSize);
            String withErrorCorrection = TitleSubtitleView.addErrorCorrection(encoded, symbol);
            // The placement grid holds only data modules, with the regions side by side and
            // without the border rows and columns added later.
            ModulePlacement placement = new ModulePlacement(withErrorCorrection, symbol.getHorizontalDataRegions() * symbol.matrixWidth, symbol.getVerticalDataRegions() * symbol.matrixHeight);
            int pos = 0;
            int col = 0;
            // Placement starts at row 4, column 0, and pos counts codewords. Each placeModule call
            // puts one of the 8 bits of codeword pos into a fixed cell.
            int row = 4;
            while (true) {
                // Special corner cases of the module placement
                if (row == placement.rows && col == 0) {
                    placement.placeModule(placement.rows - 1, 0, pos, 1);
                    placement.placeModule(placement.rows - 1, 1, pos, 2);
                    placement.placeModule(placement.rows - 1, 2, pos, 3);
                    placement.placeModule(0, placement.columns - 2, pos, 4);
                    placement.placeModule(0, placement.columns - 1, pos, 5);
                    placement.placeModule(1, placement.columns - 1, pos, 6);
                    placement.placeModule(2, placement.columns - 1, pos, 7);
                    placement.placeModule(3, placement.columns - 1, pos, 8);
                    pos++;
                }
                // This case applies only when columns is not a multiple of 4.
                if (row == placement.rows - 2 && col == 0 && placement.columns % 4 != 0) {
                    placement.placeModule(placement.rows - 3, 0, pos, 1);
                    placement.placeModule(placement.rows - 2, 0, pos, 2);
                    placement.placeModule(placement.rows - 1, 0, pos, 3);
                    placement.placeModule(0, placement.columns - 4, pos, 4);
                    placement.placeModule(0, placement.columns - 3, pos, 5);
                    placement.placeModule(0, placement.columns - 2, pos, 6);
                    placement.placeModule(0, placement.columns - 1, pos, 7);
                    placement.placeModule(1, placement.columns - 1, pos, 8);
                    pos++;
                }
                // columns % 8 == 4 implies columns % 4 == 0, so this case and the previous one
                // never fire together.
                if (row == placement.rows - 2 && col == 0 && placement.columns % 8 == 4) {
                    placement.placeModule(placement.rows - 3, 0, pos, 1);
                    placement.placeModule(placement.rows - 2, 0, pos, 2);
                    placement.placeModule(placement.rows - 1, 0, pos, 3);
                    placement.placeModule(0, placement.columns - 2, pos, 4);
                    placement.placeModule(0, placement.columns - 1, pos, 5);
                    placement.placeModule(1, placement.columns - 1, pos, 6);
                    placement.placeModule(2, placement.columns - 1, pos, 7);
                    placement.placeModule(3, placement.columns - 1, pos, 8);
                    pos++;
                }
                // This case triggers below the grid, at row rows + 4 and column 2, and only when
                // columns is a multiple of 8.
                if (row == placement.rows + 4 && col == 2 && placement.columns % 8 == 0) {
                    placement.placeModule(placement.rows - 1, 0, pos, 1);
                    placement.placeModule(placement.rows - 1, placement.columns - 1, pos, 2);
                    placement.placeModule(0, placement.columns - 3, pos, 3);
                    placement.placeModule(0, placement.columns - 2, pos, 4);
                    placement.placeModule(0, placement.columns - 1, pos, 5);
                    placement.placeModule(1, placement.columns - 3, pos, 6);
                    placement.placeModule(1, placement.columns - 2, pos, 7);
                    placement.placeModule(1, placement.columns - 1, pos, 8);
                    pos++;
                }
                // Sweep diagonally up and to the right
                do {
                    // A negative cell is still unset, so cells already filled by a corner pattern
                    // are skipped without using up a codeword. Off-grid steps are skipped too.
                    if (row < placement.rows && col >= 0 && placement.bits[(placement.columns * row) + col] < 0) {
                        placement.placeCharacter(row, col, pos);
                        pos++;
                    }
                    row -= 2;
                    col += 2;
                } while (row >= 0 && col < placement.columns);
                // Moves to the start of the next diagonal before the sweep reverses direction.
                row++;
                col += 3;
                int rows;
                // Sweep diagonally down and to the left
                do {
                    if (row >= 0 && col < placement.columns && placement.bits[(placement.columns * row) + col] < 0) {
                        placement.placeCharacter(row, col, pos);
                        pos++;
                    }
                    row += 2;
                    col -= 2;
                    rows = placement.rows;
                } while (row < rows && col >= 0);
                row += 3;
                col++;
                // Placement stops only once both row and column have run past the grid; otherwise
                // the outer loop starts another pair of sweeps.
                if (row >= rows) {
                    int columns = placement.columns;
                    if (col >= columns) {
                        // Fill the lower right corner if it is still unset
                        if (placement.bits[((rows - 1) * placement.columns) + (columns - 1)] < 0) {
                            int lastColumn = placement.columns - 1;
                            int lastRow = placement.rows - 1;
                            placement.bits[(lastRow * placement.columns) + lastColumn] = 1;
                            int secondLastColumn = placement.columns - 2;
                            int secondLastRow = placement.rows - 2;
                            placement.bits[(secondLastRow * placement.columns) + secondLastColumn] = 1;
                        }
                        // Lay the data regions out with their finder and alignment patterns
                        int symbolWidth = symbol.getHorizontalDataRegions() * symbol.matrixWidth;
                        int symbolHeight = symbol.getVerticalDataRegions() * symbol.matrixHeight;
                        // Each data region adds 2 modules in each direction for its border, so a
                        // single 8x8 region becomes a 10x10 matrix.
                        AdobeHomeClickEventType$StationFinderTile matrix = new AdobeHomeClickEventType$StationFinderTile(symbol.getHorizontalDataRegions() * symbol.matrixWidth + (symbol.getHorizontalDataRegions() << 1), symbol.getVerticalDataRegions() * symbol.matrixHeight + (symbol.getVerticalDataRegions() << 1));
                        int matrixY = 0;
                        for (int y = 0; y < symbolHeight; y++) {
                            // Above each region's first data row comes a full-width row
                            // alternating 1 and 0, starting with 1.
                            if (y % symbol.matrixHeight == 0) {
                                int matrixX = 0;
                                for (int x = 0; x < symbol.getHorizontalDataRegions() * symbol.matrixWidth + (symbol.getHorizontalDataRegions() << 1); x++) {
                                    matrix.bytes[matrixY][matrixX] = (byte) (x % 2 == 0 ? 1 : 0);
                                    matrixX++;
                                }
                                matrixY++;
                            }
                            int matrixX = 0;
                            for (int x = 0; x < symbolWidth; x++) {
                                // Each region row opens with a solid 1 on the left and closes with
                                // a cell that alternates with y, so the right edge reads 1, 0, 1,
                                // and so on down the rows.
                                if (x % symbol.matrixWidth == 0) {
                                    matrix.bytes[matrixY][matrixX] = 1;
                                    matrixX++;
                                }
                                // Only cells holding exactly 1 print dark; cells still negative
                                // (unset) print light.
                                matrix.bytes[matrixY][matrixX] = (byte) (placement.bits[(placement.columns * y) + x] == 1 ? 1 : 0);
                                matrixX++;
                                if (x % symbol.matrixWidth == symbol.matrixWidth - 1) {
                                    matrix.bytes[matrixY][matrixX] = (byte) (y % 2 == 0 ? 1 : 0);
                                    matrixX++;
                                }
                            }
                            matrixY++;
                            // After each region's last data row, a solid row of 1s closes its
                            // bottom edge.
                            if (y % symbol.matrixHeight == symbol.matrixHeight - 1) {
                                int borderX = 0;
                                for (int x = 0; x < symbol.getHorizontalDataRegions() * symbol.matrixWidth + (symbol.getHorizontalDataRegions() << 1); x++) {
                                    matrix.bytes[matrixY][borderX] = 1;
                                    borderX++;
                                }
                                matrixY++;
                            }
                        }
                        // Scale the symbol into the requested size and center it
                        int matrixWidth = matrix.width;
                        int matrixHeight = matrix.height;
                        // For example, a 12x12 matrix in a 100x50 request gives multiple min(8, 4)
                        // = 4, left padding (100 - 48) / 2 = 26 and top padding (50 - 48) / 2 = 1.
                        int outputWidth = Math.max(width, matrixWidth);
                        int outputHeight = Math.max(height, matrixHeight);
                        int multiple = Math.min(outputWidth / matrixWidth, outputHeight / matrixHeight);
                        int leftPadding = (outputWidth - (matrixWidth * multiple)) / 2;
                        int topPadding = (outputHeight - (matrixHeight * multiple)) / 2;
                        HeightWrappingViewPager output;
                        // If either requested dimension is smaller than the matrix, that ratio is
                        // 1. Then multiple is 1, and the output is the bare matrix with no
                        // padding.
                        if (height >= matrixHeight && width >= matrixWidth) {
                            output = new HeightWrappingViewPager(width, height);
                        } else {
                            output = new HeightWrappingViewPager(matrixWidth, matrixHeight);
                            leftPadding = 0;
                            topPadding = 0;
                        }
                        int bitCount = output.bits.length;
                        for (int i = 0; i < bitCount; i++) {
                            // Every bit is cleared first, so the only bits left on are the dark
                            // modules set below.
                            output.bits[i] = 0;
                        }
                        int outputY = topPadding;
                        for (int inputY = 0; inputY < matrixHeight; inputY++) {
                            int outputX = leftPadding;
                            for (int inputX = 0; inputX < matrixWidth; inputX++) {
                                if (matrix.bytes[inputY][inputX] == 1) {
                                    // Each dark module becomes a multiple-by-multiple square at
                                    // its scaled position.
                                    output.setRegion(outputX, outputY, multiple, multiple);
                                }
                                outputX += multiple;
                            }
                            outputY += multiple;
                        }
                        return output;
                    }
                }
            }
        }
    }
}
