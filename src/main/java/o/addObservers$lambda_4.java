package o;

import com.bp.mobile.bpme.commonlibrary.enums.GeneratorLabel;

/** What a renderer reads of the screen it renders for: which screen it is. */
public interface addObservers$lambda_4 {
    GeneratorLabel getGenerationLabel();
}
