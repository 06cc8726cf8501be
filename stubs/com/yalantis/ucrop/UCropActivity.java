// Stands in for uCrop's crop activity (com.yalantis:ucrop), which is served here only as 2.2.0 on the
// old support library and cannot run beside androidx appcompat. The picker names it only as the
// class of the intent that carries the crop extras; the cropping itself is done by ma.CropFragment.
package com.yalantis.ucrop;

public class UCropActivity {
}
