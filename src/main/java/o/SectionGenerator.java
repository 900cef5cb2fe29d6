package o;

import androidx.fragment.app.Fragment;

/** Makes one section (a view) of a transaction's screen, or null when the section does not apply. */
public interface SectionGenerator {
    SectionView createSection(GeneratorInfo generatorInfo, Object holder, Fragment fragment);
}
