/*
 * Turns a packed TextUnit long into a float. The receiver's K0() picks one of three paths: a plain
 * multiply by K0(), conversion through a FontScaleConverter, or a plain multiply again when no
 * converter comes back. Each result passes through Dp.e.
 */
package unnamed;

import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.FontScaling;
import androidx.compose.ui.unit.InlineClassHelperKt;
import androidx.compose.ui.unit.TextUnit;
import androidx.compose.ui.unit.TextUnitType;
import androidx.compose.ui.unit.fontscaling.FontScaleConverter;
import androidx.compose.ui.unit.fontscaling.FontScaleConverterFactory;

public abstract class FontScaleConversions {
  public static float toPx(FontScaling $this, long $this$toPx) {
    float spToPx;
    // When the unit check fails, InlineClassHelperKt.b gets the message; execution goes on unless
    // that call throws.
    if (!TextUnitType.g(TextUnit.g($this$toPx), TextUnitType.b.b())) {
      InlineClassHelperKt.b("Only Sp can convert to Px");
    }
    FontScaleConverterFactory fontScaleConverterFactory = FontScaleConverterFactory.a;
    if (!fontScaleConverterFactory.f($this.K0())) {
      spToPx = Dp.e(TextUnit.h($this$toPx) * $this.K0());
    } else {
      FontScaleConverter converter = fontScaleConverterFactory.b($this.K0());
      // Without a converter for this scale, fall back to linear scaling.
      if (converter == null) {
        spToPx = Dp.e(TextUnit.h($this$toPx) * $this.K0());
      } else {
        // The converter gets the unmultiplied h value, so K0() is not applied a second time on
        // this path.
        spToPx = Dp.e(converter.a(TextUnit.h($this$toPx)));
      }
    }
    return spToPx;
  }
}
