package com.solvenor.photoediter;

/**
 * Resource identifiers of the application.
 */
public final class ResourceIds {
    /**
     * Hidden constructor to prevent instantiation.
     */
    private ResourceIds() {
        // Nothing to do here.
    }

    /**
     * Attribute identifiers. All nine appear in StyleableResources.styleableValues in this same
     * order, so attrIdN sits at styleIndex(N-1). Changing a value here changes that array as well,
     * since it reads these constants. The values rise strictly from attrId1 to attrId9 and none
     * repeats. Every field in every nested class is a static final int set from a literal, which
     * makes it a compile-time constant. Java copies such values into the callers that use them, so
     * a caller compiled against an old value keeps it until that caller is recompiled. These
     * constants can also serve as case labels in a switch.
     */
    public static final class AttrResources {
        /**
         * An attribute resource identifier.
         */
        public static final int attrId1 = 2130968625;

        /**
         * An attribute resource identifier.
         */
        public static final int attrId2 = 2130968689;

        /**
         * An attribute resource identifier.
         */
        public static final int attrId3 = 2130968691;

        /**
         * An attribute resource identifier.
         */
        public static final int attrId4 = 2130968707;

        /**
         * An attribute resource identifier.
         */
        public static final int attrId5 = 2130968877;

        /**
         * An attribute resource identifier.
         */
        public static final int attrId6 = 2130968937;

        /**
         * An attribute resource identifier.
         */
        public static final int attrId7 = 2130969498;

        /**
         * An attribute resource identifier.
         */
        public static final int attrId8 = 2130969765;

        /**
         * An attribute resource identifier.
         */
        public static final int attrId9 = 2130969945;

        /**
         * Hidden constructor to prevent instantiation.
         */
        private AttrResources() {
            // Nothing to do here.
        }

    }

    /**
     * Color identifiers, numbered in ascending order of value. The suffix is only a position in
     * this list: colorId12 is 2131099794 and colorId13 is 2131100212, so the next value cannot be
     * found by adding to the previous one. The range 2131099685 to 2131100488 does not overlap any
     * other class in ResourceIds. Every nested class keeps its values in its own range, with no
     * overlap, so each integer here belongs to exactly one class.
     */
    public static final class ColorResources {
        /**
         * A color resource identifier.
         */
        public static final int colorId1 = 2131099685;

        /**
         * A color resource identifier.
         */
        public static final int colorId2 = 2131099691;

        /**
         * A color resource identifier.
         */
        public static final int colorId3 = 2131099702;

        /**
         * A color resource identifier.
         */
        public static final int colorId4 = 2131099711;

        /**
         * A color resource identifier.
         */
        public static final int colorId5 = 2131099713;

        /**
         * A color resource identifier.
         */
        public static final int colorId6 = 2131099714;

        /**
         * A color resource identifier.
         */
        public static final int colorId7 = 2131099716;

        /**
         * A color resource identifier.
         */
        public static final int colorId8 = 2131099784;

        /**
         * A color resource identifier.
         */
        public static final int colorId9 = 2131099786;

        /**
         * A color resource identifier.
         */
        public static final int colorId10 = 2131099787;

        /**
         * A color resource identifier.
         */
        public static final int colorId11 = 2131099793;

        /**
         * A color resource identifier.
         */
        public static final int colorId12 = 2131099794;

        /**
         * A color resource identifier.
         */
        public static final int colorId13 = 2131100212;

        /**
         * A color resource identifier.
         */
        public static final int colorId14 = 2131100446;

        /**
         * A color resource identifier.
         */
        public static final int colorId15 = 2131100447;

        /**
         * A color resource identifier.
         */
        public static final int colorId16 = 2131100448;

        /**
         * A color resource identifier.
         */
        public static final int colorId17 = 2131100475;

        /**
         * A color resource identifier.
         */
        public static final int colorId18 = 2131100482;

        /**
         * A color resource identifier.
         */
        public static final int colorId19 = 2131100483;

        /**
         * A color resource identifier.
         */
        public static final int colorId20 = 2131100484;

        /**
         * A color resource identifier.
         */
        public static final int colorId21 = 2131100485;

        /**
         * A color resource identifier.
         */
        public static final int colorId22 = 2131100486;

        /**
         * A color resource identifier.
         */
        public static final int colorId23 = 2131100487;

        /**
         * A color resource identifier.
         */
        public static final int colorId24 = 2131100488;

        /**
         * Never called. It stays private so the holder cannot be instantiated from outside, and
         * the class is final, so nothing can subclass it.
         */
        private ColorResources() {
            // Nothing to do here.
        }

    }

    /**
     * Drawable identifiers, 179 of them, kept in strictly ascending order with no repeats. The
     * numbering is dense even where the values skip. For example, drawableId21 is 2131230883 and
     * drawableId22 is 2131230885, and drawableId144 is 2131231136 while drawableId145 is
     * 2131231211. An index or offset computed from one constant therefore cannot recover another.
     * Refer to each constant by name. If a value is added, keep the ascending order so that the
     * numbering still follows the values.
     */
    public static final class DrawableResources {
        /**
         * An drawable resource identifier.
         */
        public static final int drawableId1 = 2131230857;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId2 = 2131230860;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId3 = 2131230864;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId4 = 2131230866;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId5 = 2131230867;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId6 = 2131230868;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId7 = 2131230869;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId8 = 2131230870;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId9 = 2131230871;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId10 = 2131230872;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId11 = 2131230873;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId12 = 2131230874;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId13 = 2131230875;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId14 = 2131230876;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId15 = 2131230877;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId16 = 2131230878;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId17 = 2131230879;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId18 = 2131230880;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId19 = 2131230881;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId20 = 2131230882;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId21 = 2131230883;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId22 = 2131230885;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId23 = 2131230886;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId24 = 2131230887;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId25 = 2131230888;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId26 = 2131230890;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId27 = 2131230928;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId28 = 2131230929;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId29 = 2131230938;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId30 = 2131230939;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId31 = 2131230940;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId32 = 2131230941;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId33 = 2131230942;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId34 = 2131230943;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId35 = 2131230944;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId36 = 2131230945;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId37 = 2131230965;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId38 = 2131230973;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId39 = 2131230974;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId40 = 2131230978;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId41 = 2131230979;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId42 = 2131230980;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId43 = 2131230981;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId44 = 2131230982;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId45 = 2131230983;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId46 = 2131230984;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId47 = 2131230985;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId48 = 2131230986;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId49 = 2131230987;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId50 = 2131230988;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId51 = 2131230989;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId52 = 2131230990;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId53 = 2131230991;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId54 = 2131230992;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId55 = 2131230993;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId56 = 2131230994;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId57 = 2131230995;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId58 = 2131230996;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId59 = 2131230997;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId60 = 2131230998;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId61 = 2131230999;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId62 = 2131231000;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId63 = 2131231001;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId64 = 2131231002;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId65 = 2131231003;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId66 = 2131231004;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId67 = 2131231005;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId68 = 2131231006;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId69 = 2131231007;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId70 = 2131231011;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId71 = 2131231013;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId72 = 2131231014;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId73 = 2131231022;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId74 = 2131231023;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId75 = 2131231024;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId76 = 2131231025;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId77 = 2131231026;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId78 = 2131231027;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId79 = 2131231028;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId80 = 2131231029;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId81 = 2131231030;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId82 = 2131231035;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId83 = 2131231036;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId84 = 2131231037;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId85 = 2131231038;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId86 = 2131231039;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId87 = 2131231040;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId88 = 2131231041;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId89 = 2131231042;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId90 = 2131231043;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId91 = 2131231044;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId92 = 2131231045;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId93 = 2131231046;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId94 = 2131231047;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId95 = 2131231048;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId96 = 2131231049;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId97 = 2131231050;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId98 = 2131231052;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId99 = 2131231053;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId100 = 2131231055;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId101 = 2131231056;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId102 = 2131231058;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId103 = 2131231059;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId104 = 2131231060;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId105 = 2131231061;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId106 = 2131231062;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId107 = 2131231065;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId108 = 2131231066;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId109 = 2131231068;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId110 = 2131231072;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId111 = 2131231073;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId112 = 2131231074;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId113 = 2131231075;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId114 = 2131231076;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId115 = 2131231081;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId116 = 2131231082;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId117 = 2131231083;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId118 = 2131231084;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId119 = 2131231085;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId120 = 2131231086;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId121 = 2131231087;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId122 = 2131231088;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId123 = 2131231091;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId124 = 2131231092;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId125 = 2131231094;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId126 = 2131231095;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId127 = 2131231096;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId128 = 2131231097;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId129 = 2131231098;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId130 = 2131231099;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId131 = 2131231100;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId132 = 2131231101;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId133 = 2131231102;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId134 = 2131231106;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId135 = 2131231107;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId136 = 2131231108;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId137 = 2131231109;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId138 = 2131231110;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId139 = 2131231112;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId140 = 2131231132;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId141 = 2131231133;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId142 = 2131231134;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId143 = 2131231135;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId144 = 2131231136;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId145 = 2131231211;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId146 = 2131231212;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId147 = 2131231213;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId148 = 2131231223;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId149 = 2131231224;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId150 = 2131231225;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId151 = 2131231226;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId152 = 2131231227;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId153 = 2131231230;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId154 = 2131231231;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId155 = 2131231232;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId156 = 2131231233;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId157 = 2131231234;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId158 = 2131231235;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId159 = 2131231236;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId160 = 2131231237;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId161 = 2131231238;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId162 = 2131231239;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId163 = 2131231240;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId164 = 2131231241;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId165 = 2131231242;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId166 = 2131231243;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId167 = 2131231244;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId168 = 2131231245;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId169 = 2131231246;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId170 = 2131231247;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId171 = 2131231248;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId172 = 2131231249;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId173 = 2131231250;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId174 = 2131231251;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId175 = 2131231252;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId176 = 2131231253;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId177 = 2131231254;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId178 = 2131231255;

        /**
         * An drawable resource identifier.
         */
        public static final int drawableId179 = 2131231260;

        /**
         * Never called. The private constructor and the final class together rule out any instance
         * or subclass. Access goes only through the static fields.
         */
        private DrawableResources() {
            // Nothing to do here.
        }

    }

    /**
     * Layout identifiers, ascending from 2131558428 to 2131558608. Some neighbours are consecutive
     * and some are not: layoutId9 is 2131558436 and layoutId10 is 2131558438. As in the other
     * classes, the number in a name is a list position, not a value offset.
     */
    public static final class LayoutResources {
        /**
         * An layout resource.
         */
        public static final int layoutId1 = 2131558428;

        /**
         * An layout resource.
         */
        public static final int layoutId2 = 2131558429;

        /**
         * An layout resource.
         */
        public static final int layoutId3 = 2131558430;

        /**
         * An layout resource.
         */
        public static final int layoutId4 = 2131558431;

        /**
         * An layout resource.
         */
        public static final int layoutId5 = 2131558432;

        /**
         * An layout resource.
         */
        public static final int layoutId6 = 2131558433;

        /**
         * An layout resource.
         */
        public static final int layoutId7 = 2131558434;

        /**
         * An layout resource.
         */
        public static final int layoutId8 = 2131558435;

        /**
         * An layout resource.
         */
        public static final int layoutId9 = 2131558436;

        /**
         * An layout resource.
         */
        public static final int layoutId10 = 2131558438;

        /**
         * An layout resource.
         */
        public static final int layoutId11 = 2131558439;

        /**
         * An layout resource.
         */
        public static final int layoutId12 = 2131558440;

        /**
         * An layout resource.
         */
        public static final int layoutId13 = 2131558442;

        /**
         * An layout resource.
         */
        public static final int layoutId14 = 2131558443;

        /**
         * An layout resource.
         */
        public static final int layoutId15 = 2131558444;

        /**
         * An layout resource.
         */
        public static final int layoutId16 = 2131558445;

        /**
         * An layout resource.
         */
        public static final int layoutId17 = 2131558446;

        /**
         * An layout resource.
         */
        public static final int layoutId18 = 2131558451;

        /**
         * An layout resource.
         */
        public static final int layoutId19 = 2131558452;

        /**
         * An layout resource.
         */
        public static final int layoutId20 = 2131558455;

        /**
         * An layout resource.
         */
        public static final int layoutId21 = 2131558462;

        /**
         * An layout resource.
         */
        public static final int layoutId22 = 2131558466;

        /**
         * An layout resource.
         */
        public static final int layoutId23 = 2131558467;

        /**
         * An layout resource.
         */
        public static final int layoutId24 = 2131558472;

        /**
         * An layout resource.
         */
        public static final int layoutId25 = 2131558488;

        /**
         * An layout resource.
         */
        public static final int layoutId26 = 2131558489;

        /**
         * An layout resource.
         */
        public static final int layoutId27 = 2131558491;

        /**
         * An layout resource.
         */
        public static final int layoutId28 = 2131558492;

        /**
         * An layout resource.
         */
        public static final int layoutId29 = 2131558493;

        /**
         * An layout resource.
         */
        public static final int layoutId30 = 2131558494;

        /**
         * An layout resource.
         */
        public static final int layoutId31 = 2131558499;

        /**
         * An layout resource.
         */
        public static final int layoutId32 = 2131558500;

        /**
         * An layout resource.
         */
        public static final int layoutId33 = 2131558501;

        /**
         * An layout resource.
         */
        public static final int layoutId34 = 2131558504;

        /**
         * An layout resource.
         */
        public static final int layoutId35 = 2131558505;

        /**
         * An layout resource.
         */
        public static final int layoutId36 = 2131558506;

        /**
         * An layout resource.
         */
        public static final int layoutId37 = 2131558508;

        /**
         * An layout resource.
         */
        public static final int layoutId38 = 2131558509;

        /**
         * An layout resource.
         */
        public static final int layoutId39 = 2131558512;

        /**
         * An layout resource.
         */
        public static final int layoutId40 = 2131558514;

        /**
         * An layout resource.
         */
        public static final int layoutId41 = 2131558515;

        /**
         * An layout resource.
         */
        public static final int layoutId42 = 2131558516;

        /**
         * An layout resource.
         */
        public static final int layoutId43 = 2131558589;

        /**
         * An layout resource.
         */
        public static final int layoutId44 = 2131558604;

        /**
         * An layout resource.
         */
        public static final int layoutId45 = 2131558608;

        /**
         * Never called. It is private so the holder cannot be instantiated, and the class is
         * final.
         */
        private LayoutResources() {
            // Nothing to do here.
        }

    }

    /**
     * Dimension identifiers. These nine constants are only identifiers; none of them holds a size.
     * Values rise strictly from 2131165265 to 2131166025 and never repeat.
     */
    public static final class DimenResources {
        /**
         * An dimension resource.
         */
        public static final int dimenId1 = 2131165265;

        /**
         * An dimension resource.
         */
        public static final int dimenId2 = 2131165266;

        /**
         * An dimension resource.
         */
        public static final int dimenId3 = 2131165285;

        /**
         * An dimension resource.
         */
        public static final int dimenId4 = 2131165286;

        /**
         * An dimension resource.
         */
        public static final int dimenId5 = 2131165357;

        /**
         * An dimension resource.
         */
        public static final int dimenId6 = 2131165363;

        /**
         * An dimension resource.
         */
        public static final int dimenId7 = 2131165754;

        /**
         * An dimension resource.
         */
        public static final int dimenId8 = 2131166024;

        /**
         * An dimension resource.
         */
        public static final int dimenId9 = 2131166025;

        /**
         * Never called. It is private so that no instance is made, and the class is final.
         */
        private DimenResources() {
            // Nothing to do here.
        }

    }

    /**
     * View identifiers, 216 values in strictly ascending order, with no repeats inside this class
     * or with any other class. Long consecutive runs occur, such as viewId145 to viewId166 at
     * 2131362558 to 2131362579. Gaps also occur, such as viewId142 = 2131362462 followed by
     * viewId143 = 2131362527. Code should not rely on stepping from one value to the next. Because
     * these are compile-time constants, they can be used directly as case labels when dispatching
     * on a view identifier.
     */
    public static final class ViewIdResources {
        /**
         * An view resource identifier.
         */
        public static final int viewId1 = 2131361879;

        /**
         * An view resource identifier.
         */
        public static final int viewId2 = 2131361890;

        /**
         * An view resource identifier.
         */
        public static final int viewId3 = 2131361900;

        /**
         * An view resource identifier.
         */
        public static final int viewId4 = 2131361901;

        /**
         * An view resource identifier.
         */
        public static final int viewId5 = 2131361918;

        /**
         * An view resource identifier.
         */
        public static final int viewId6 = 2131361919;

        /**
         * An view resource identifier.
         */
        public static final int viewId7 = 2131361921;

        /**
         * An view resource identifier.
         */
        public static final int viewId8 = 2131361922;

        /**
         * An view resource identifier.
         */
        public static final int viewId9 = 2131361923;

        /**
         * An view resource identifier.
         */
        public static final int viewId10 = 2131361924;

        /**
         * An view resource identifier.
         */
        public static final int viewId11 = 2131361926;

        /**
         * An view resource identifier.
         */
        public static final int viewId12 = 2131361927;

        /**
         * An view resource identifier.
         */
        public static final int viewId13 = 2131361928;

        /**
         * An view resource identifier.
         */
        public static final int viewId14 = 2131361929;

        /**
         * An view resource identifier.
         */
        public static final int viewId15 = 2131361931;

        /**
         * An view resource identifier.
         */
        public static final int viewId16 = 2131361932;

        /**
         * An view resource identifier.
         */
        public static final int viewId17 = 2131361933;

        /**
         * An view resource identifier.
         */
        public static final int viewId18 = 2131361934;

        /**
         * An view resource identifier.
         */
        public static final int viewId19 = 2131361937;

        /**
         * An view resource identifier.
         */
        public static final int viewId20 = 2131361939;

        /**
         * An view resource identifier.
         */
        public static final int viewId21 = 2131361940;

        /**
         * An view resource identifier.
         */
        public static final int viewId22 = 2131361942;

        /**
         * An view resource identifier.
         */
        public static final int viewId23 = 2131361946;

        /**
         * An view resource identifier.
         */
        public static final int viewId24 = 2131361951;

        /**
         * An view resource identifier.
         */
        public static final int viewId25 = 2131361952;

        /**
         * An view resource identifier.
         */
        public static final int viewId26 = 2131361953;

        /**
         * An view resource identifier.
         */
        public static final int viewId27 = 2131361954;

        /**
         * An view resource identifier.
         */
        public static final int viewId28 = 2131361965;

        /**
         * An view resource identifier.
         */
        public static final int viewId29 = 2131361971;

        /**
         * An view resource identifier.
         */
        public static final int viewId30 = 2131361973;

        /**
         * An view resource identifier.
         */
        public static final int viewId31 = 2131361974;

        /**
         * An view resource identifier.
         */
        public static final int viewId32 = 2131361985;

        /**
         * An view resource identifier.
         */
        public static final int viewId33 = 2131361988;

        /**
         * An view resource identifier.
         */
        public static final int viewId34 = 2131361998;

        /**
         * An view resource identifier.
         */
        public static final int viewId35 = 2131362000;

        /**
         * An view resource identifier.
         */
        public static final int viewId36 = 2131362008;

        /**
         * An view resource identifier.
         */
        public static final int viewId37 = 2131362022;

        /**
         * An view resource identifier.
         */
        public static final int viewId38 = 2131362042;

        /**
         * An view resource identifier.
         */
        public static final int viewId39 = 2131362064;

        /**
         * An view resource identifier.
         */
        public static final int viewId40 = 2131362065;

        /**
         * An view resource identifier.
         */
        public static final int viewId41 = 2131362079;

        /**
         * An view resource identifier.
         */
        public static final int viewId42 = 2131362080;

        /**
         * An view resource identifier.
         */
        public static final int viewId43 = 2131362083;

        /**
         * An view resource identifier.
         */
        public static final int viewId44 = 2131362084;

        /**
         * An view resource identifier.
         */
        public static final int viewId45 = 2131362092;

        /**
         * An view resource identifier.
         */
        public static final int viewId46 = 2131362116;

        /**
         * An view resource identifier.
         */
        public static final int viewId47 = 2131362117;

        /**
         * An view resource identifier.
         */
        public static final int viewId48 = 2131362123;

        /**
         * An view resource identifier.
         */
        public static final int viewId49 = 2131362124;

        /**
         * An view resource identifier.
         */
        public static final int viewId50 = 2131362125;

        /**
         * An view resource identifier.
         */
        public static final int viewId51 = 2131362126;

        /**
         * An view resource identifier.
         */
        public static final int viewId52 = 2131362127;

        /**
         * An view resource identifier.
         */
        public static final int viewId53 = 2131362133;

        /**
         * An view resource identifier.
         */
        public static final int viewId54 = 2131362134;

        /**
         * An view resource identifier.
         */
        public static final int viewId55 = 2131362135;

        /**
         * An view resource identifier.
         */
        public static final int viewId56 = 2131362137;

        /**
         * An view resource identifier.
         */
        public static final int viewId57 = 2131362140;

        /**
         * An view resource identifier.
         */
        public static final int viewId58 = 2131362141;

        /**
         * An view resource identifier.
         */
        public static final int viewId59 = 2131362142;

        /**
         * An view resource identifier.
         */
        public static final int viewId60 = 2131362144;

        /**
         * An view resource identifier.
         */
        public static final int viewId61 = 2131362145;

        /**
         * An view resource identifier.
         */
        public static final int viewId62 = 2131362146;

        /**
         * An view resource identifier.
         */
        public static final int viewId63 = 2131362147;

        /**
         * An view resource identifier.
         */
        public static final int viewId64 = 2131362148;

        /**
         * An view resource identifier.
         */
        public static final int viewId65 = 2131362149;

        /**
         * An view resource identifier.
         */
        public static final int viewId66 = 2131362150;

        /**
         * An view resource identifier.
         */
        public static final int viewId67 = 2131362151;

        /**
         * An view resource identifier.
         */
        public static final int viewId68 = 2131362152;

        /**
         * An view resource identifier.
         */
        public static final int viewId69 = 2131362153;

        /**
         * An view resource identifier.
         */
        public static final int viewId70 = 2131362154;

        /**
         * An view resource identifier.
         */
        public static final int viewId71 = 2131362155;

        /**
         * An view resource identifier.
         */
        public static final int viewId72 = 2131362156;

        /**
         * An view resource identifier.
         */
        public static final int viewId73 = 2131362157;

        /**
         * An view resource identifier.
         */
        public static final int viewId74 = 2131362158;

        /**
         * An view resource identifier.
         */
        public static final int viewId75 = 2131362161;

        /**
         * An view resource identifier.
         */
        public static final int viewId76 = 2131362164;

        /**
         * An view resource identifier.
         */
        public static final int viewId77 = 2131362165;

        /**
         * An view resource identifier.
         */
        public static final int viewId78 = 2131362166;

        /**
         * An view resource identifier.
         */
        public static final int viewId79 = 2131362167;

        /**
         * An view resource identifier.
         */
        public static final int viewId80 = 2131362168;

        /**
         * An view resource identifier.
         */
        public static final int viewId81 = 2131362169;

        /**
         * An view resource identifier.
         */
        public static final int viewId82 = 2131362170;

        /**
         * An view resource identifier.
         */
        public static final int viewId83 = 2131362171;

        /**
         * An view resource identifier.
         */
        public static final int viewId84 = 2131362172;

        /**
         * An view resource identifier.
         */
        public static final int viewId85 = 2131362173;

        /**
         * An view resource identifier.
         */
        public static final int viewId86 = 2131362174;

        /**
         * An view resource identifier.
         */
        public static final int viewId87 = 2131362183;

        /**
         * An view resource identifier.
         */
        public static final int viewId88 = 2131362185;

        /**
         * An view resource identifier.
         */
        public static final int viewId89 = 2131362189;

        /**
         * An view resource identifier.
         */
        public static final int viewId90 = 2131362198;

        /**
         * An view resource identifier.
         */
        public static final int viewId91 = 2131362199;

        /**
         * An view resource identifier.
         */
        public static final int viewId92 = 2131362200;

        /**
         * An view resource identifier.
         */
        public static final int viewId93 = 2131362202;

        /**
         * An view resource identifier.
         */
        public static final int viewId94 = 2131362203;

        /**
         * An view resource identifier.
         */
        public static final int viewId95 = 2131362211;

        /**
         * An view resource identifier.
         */
        public static final int viewId96 = 2131362212;

        /**
         * An view resource identifier.
         */
        public static final int viewId97 = 2131362215;

        /**
         * An view resource identifier.
         */
        public static final int viewId98 = 2131362220;

        /**
         * An view resource identifier.
         */
        public static final int viewId99 = 2131362221;

        /**
         * An view resource identifier.
         */
        public static final int viewId100 = 2131362222;

        /**
         * An view resource identifier.
         */
        public static final int viewId101 = 2131362224;

        /**
         * An view resource identifier.
         */
        public static final int viewId102 = 2131362226;

        /**
         * An view resource identifier.
         */
        public static final int viewId103 = 2131362229;

        /**
         * An view resource identifier.
         */
        public static final int viewId104 = 2131362236;

        /**
         * An view resource identifier.
         */
        public static final int viewId105 = 2131362278;

        /**
         * An view resource identifier.
         */
        public static final int viewId106 = 2131362279;

        /**
         * An view resource identifier.
         */
        public static final int viewId107 = 2131362281;

        /**
         * An view resource identifier.
         */
        public static final int viewId108 = 2131362282;

        /**
         * An view resource identifier.
         */
        public static final int viewId109 = 2131362318;

        /**
         * An view resource identifier.
         */
        public static final int viewId110 = 2131362321;

        /**
         * An view resource identifier.
         */
        public static final int viewId111 = 2131362322;

        /**
         * An view resource identifier.
         */
        public static final int viewId112 = 2131362323;

        /**
         * An view resource identifier.
         */
        public static final int viewId113 = 2131362324;

        /**
         * An view resource identifier.
         */
        public static final int viewId114 = 2131362325;

        /**
         * An view resource identifier.
         */
        public static final int viewId115 = 2131362326;

        /**
         * An view resource identifier.
         */
        public static final int viewId116 = 2131362327;

        /**
         * An view resource identifier.
         */
        public static final int viewId117 = 2131362371;

        /**
         * An view resource identifier.
         */
        public static final int viewId118 = 2131362372;

        /**
         * An view resource identifier.
         */
        public static final int viewId119 = 2131362373;

        /**
         * An view resource identifier.
         */
        public static final int viewId120 = 2131362377;

        /**
         * An view resource identifier.
         */
        public static final int viewId121 = 2131362378;

        /**
         * An view resource identifier.
         */
        public static final int viewId122 = 2131362380;

        /**
         * An view resource identifier.
         */
        public static final int viewId123 = 2131362381;

        /**
         * An view resource identifier.
         */
        public static final int viewId124 = 2131362393;

        /**
         * An view resource identifier.
         */
        public static final int viewId125 = 2131362394;

        /**
         * An view resource identifier.
         */
        public static final int viewId126 = 2131362395;

        /**
         * An view resource identifier.
         */
        public static final int viewId127 = 2131362396;

        /**
         * An view resource identifier.
         */
        public static final int viewId128 = 2131362397;

        /**
         * An view resource identifier.
         */
        public static final int viewId129 = 2131362398;

        /**
         * An view resource identifier.
         */
        public static final int viewId130 = 2131362407;

        /**
         * An view resource identifier.
         */
        public static final int viewId131 = 2131362408;

        /**
         * An view resource identifier.
         */
        public static final int viewId132 = 2131362409;

        /**
         * An view resource identifier.
         */
        public static final int viewId133 = 2131362410;

        /**
         * An view resource identifier.
         */
        public static final int viewId134 = 2131362414;

        /**
         * An view resource identifier.
         */
        public static final int viewId135 = 2131362416;

        /**
         * An view resource identifier.
         */
        public static final int viewId136 = 2131362417;

        /**
         * An view resource identifier.
         */
        public static final int viewId137 = 2131362418;

        /**
         * An view resource identifier.
         */
        public static final int viewId138 = 2131362425;

        /**
         * An view resource identifier.
         */
        public static final int viewId139 = 2131362456;

        /**
         * An view resource identifier.
         */
        public static final int viewId140 = 2131362457;

        /**
         * An view resource identifier.
         */
        public static final int viewId141 = 2131362458;

        /**
         * An view resource identifier.
         */
        public static final int viewId142 = 2131362462;

        /**
         * An view resource identifier.
         */
        public static final int viewId143 = 2131362527;

        /**
         * An view resource identifier.
         */
        public static final int viewId144 = 2131362546;

        /**
         * An view resource identifier.
         */
        public static final int viewId145 = 2131362558;

        /**
         * An view resource identifier.
         */
        public static final int viewId146 = 2131362559;

        /**
         * An view resource identifier.
         */
        public static final int viewId147 = 2131362560;

        /**
         * An view resource identifier.
         */
        public static final int viewId148 = 2131362561;

        /**
         * An view resource identifier.
         */
        public static final int viewId149 = 2131362562;

        /**
         * An view resource identifier.
         */
        public static final int viewId150 = 2131362563;

        /**
         * An view resource identifier.
         */
        public static final int viewId151 = 2131362564;

        /**
         * An view resource identifier.
         */
        public static final int viewId152 = 2131362565;

        /**
         * An view resource identifier.
         */
        public static final int viewId153 = 2131362566;

        /**
         * An view resource identifier.
         */
        public static final int viewId154 = 2131362567;

        /**
         * An view resource identifier.
         */
        public static final int viewId155 = 2131362568;

        /**
         * An view resource identifier.
         */
        public static final int viewId156 = 2131362569;

        /**
         * An view resource identifier.
         */
        public static final int viewId157 = 2131362570;

        /**
         * An view resource identifier.
         */
        public static final int viewId158 = 2131362571;

        /**
         * An view resource identifier.
         */
        public static final int viewId159 = 2131362572;

        /**
         * An view resource identifier.
         */
        public static final int viewId160 = 2131362573;

        /**
         * An view resource identifier.
         */
        public static final int viewId161 = 2131362574;

        /**
         * An view resource identifier.
         */
        public static final int viewId162 = 2131362575;

        /**
         * An view resource identifier.
         */
        public static final int viewId163 = 2131362576;

        /**
         * An view resource identifier.
         */
        public static final int viewId164 = 2131362577;

        /**
         * An view resource identifier.
         */
        public static final int viewId165 = 2131362578;

        /**
         * An view resource identifier.
         */
        public static final int viewId166 = 2131362579;

        /**
         * An view resource identifier.
         */
        public static final int viewId167 = 2131362581;

        /**
         * An view resource identifier.
         */
        public static final int viewId168 = 2131362583;

        /**
         * An view resource identifier.
         */
        public static final int viewId169 = 2131362585;

        /**
         * An view resource identifier.
         */
        public static final int viewId170 = 2131362586;

        /**
         * An view resource identifier.
         */
        public static final int viewId171 = 2131362587;

        /**
         * An view resource identifier.
         */
        public static final int viewId172 = 2131362588;

        /**
         * An view resource identifier.
         */
        public static final int viewId173 = 2131362592;

        /**
         * An view resource identifier.
         */
        public static final int viewId174 = 2131362593;

        /**
         * An view resource identifier.
         */
        public static final int viewId175 = 2131362594;

        /**
         * An view resource identifier.
         */
        public static final int viewId176 = 2131362595;

        /**
         * An view resource identifier.
         */
        public static final int viewId177 = 2131362596;

        /**
         * An view resource identifier.
         */
        public static final int viewId178 = 2131362597;

        /**
         * An view resource identifier.
         */
        public static final int viewId179 = 2131362598;

        /**
         * An view resource identifier.
         */
        public static final int viewId180 = 2131362599;

        /**
         * An view resource identifier.
         */
        public static final int viewId181 = 2131362600;

        /**
         * An view resource identifier.
         */
        public static final int viewId182 = 2131362604;

        /**
         * An view resource identifier.
         */
        public static final int viewId183 = 2131362605;

        /**
         * An view resource identifier.
         */
        public static final int viewId184 = 2131362606;

        /**
         * An view resource identifier.
         */
        public static final int viewId185 = 2131362609;

        /**
         * An view resource identifier.
         */
        public static final int viewId186 = 2131362610;

        /**
         * An view resource identifier.
         */
        public static final int viewId187 = 2131362611;

        /**
         * An view resource identifier.
         */
        public static final int viewId188 = 2131362621;

        /**
         * An view resource identifier.
         */
        public static final int viewId189 = 2131362622;

        /**
         * An view resource identifier.
         */
        public static final int viewId190 = 2131362624;

        /**
         * An view resource identifier.
         */
        public static final int viewId191 = 2131362625;

        /**
         * An view resource identifier.
         */
        public static final int viewId192 = 2131362632;

        /**
         * An view resource identifier.
         */
        public static final int viewId193 = 2131362633;

        /**
         * An view resource identifier.
         */
        public static final int viewId194 = 2131362634;

        /**
         * An view resource identifier.
         */
        public static final int viewId195 = 2131362635;

        /**
         * An view resource identifier.
         */
        public static final int viewId196 = 2131362636;

        /**
         * An view resource identifier.
         */
        public static final int viewId197 = 2131362643;

        /**
         * An view resource identifier.
         */
        public static final int viewId198 = 2131362644;

        /**
         * An view resource identifier.
         */
        public static final int viewId199 = 2131362645;

        /**
         * An view resource identifier.
         */
        public static final int viewId200 = 2131362646;

        /**
         * An view resource identifier.
         */
        public static final int viewId201 = 2131362648;

        /**
         * An view resource identifier.
         */
        public static final int viewId202 = 2131362649;

        /**
         * An view resource identifier.
         */
        public static final int viewId203 = 2131362650;

        /**
         * An view resource identifier.
         */
        public static final int viewId204 = 2131362651;

        /**
         * An view resource identifier.
         */
        public static final int viewId205 = 2131362652;

        /**
         * An view resource identifier.
         */
        public static final int viewId206 = 2131362653;

        /**
         * An view resource identifier.
         */
        public static final int viewId207 = 2131362663;

        /**
         * An view resource identifier.
         */
        public static final int viewId208 = 2131362669;

        /**
         * An view resource identifier.
         */
        public static final int viewId209 = 2131362670;

        /**
         * An view resource identifier.
         */
        public static final int viewId210 = 2131362680;

        /**
         * An view resource identifier.
         */
        public static final int viewId211 = 2131362681;

        /**
         * An view resource identifier.
         */
        public static final int viewId212 = 2131362682;

        /**
         * An view resource identifier.
         */
        public static final int viewId213 = 2131362683;

        /**
         * An view resource identifier.
         */
        public static final int viewId214 = 2131362684;

        /**
         * An view resource identifier.
         */
        public static final int viewId215 = 2131362686;

        /**
         * An view resource identifier.
         */
        public static final int viewId216 = 2131362695;

        /**
         * Never called. It is private so the holder cannot be instantiated, and the class is
         * final.
         */
        private ViewIdResources() {
            // Nothing to do here.
        }

    }

    /**
     * Array resource identifiers. These two values, 2130903043 and 2130903044, are the lowest
     * numbers anywhere in ResourceIds. Both lie below every attribute value.
     */
    public static final class ArrayResources {
        /**
         * An array resource.
         */
        public static final int arrayId1 = 2130903043;

        /**
         * An array resource.
         */
        public static final int arrayId2 = 2130903044;

        /**
         * Never called. It is private so that no instance is made, and the class is final.
         */
        private ArrayResources() {
            // Nothing to do here.
        }

    }

    /**
     * Integer resource identifiers. Each constant is only an identifier; neither 2131427366 nor
     * 2131427367 is the integer the resource holds.
     */
    public static final class IntegerResources {
        /**
         * An integer values.
         */
        public static final int integerId1 = 2131427366;

        /**
         * An integer values.
         */
        public static final int integerId2 = 2131427367;

        /**
         * Never called. It is private so the holder cannot be instantiated, and the class is
         * final.
         */
        private IntegerResources() {
            // Nothing to do here.
        }

    }

    /**
     * Menu identifiers. menuId1 is 2131689472 and menuId2 is 2131689475, so the values skip
     * between them while the names run on without a break.
     */
    public static final class MenuResources {
        /**
         * An menu.
         */
        public static final int menuId1 = 2131689472;

        /**
         * An menu.
         */
        public static final int menuId2 = 2131689475;

        /**
         * An menu.
         */
        public static final int menuId3 = 2131689476;

        /**
         * An menu.
         */
        public static final int menuId4 = 2131689477;

        /**
         * An menu.
         */
        public static final int menuId5 = 2131689478;

        /**
         * Never called. It is private so that no instance is made, and the class is final.
         */
        private MenuResources() {
            // Nothing to do here.
        }

    }

    /**
     * Mipmap identifiers. These five values happen to be consecutive, so mipmapId1 + 4 equals
     * mipmapId5. The other classes show that this does not hold in general, so each constant
     * should still be read by name.
     */
    public static final class MipmapResources {
        /**
         * An mipmap.
         */
        public static final int mipmapId1 = 2131755008;

        /**
         * An mipmap.
         */
        public static final int mipmapId2 = 2131755009;

        /**
         * An mipmap.
         */
        public static final int mipmapId3 = 2131755010;

        /**
         * An mipmap.
         */
        public static final int mipmapId4 = 2131755011;

        /**
         * An mipmap.
         */
        public static final int mipmapId5 = 2131755012;

        /**
         * Never called. It is private so the holder cannot be instantiated, and the class is
         * final.
         */
        private MipmapResources() {
            // Nothing to do here.
        }

    }

    /**
     * Holds a single plural resource identifier. Its value, 2131886082, lies between the mipmap
     * and string ranges.
     */
    public static final class PluralsResources {
        /**
         * An plural resource.
         */
        public static final int pluralsId1 = 2131886082;

        /**
         * Never called. It is private so that no instance is made, and the class is final.
         */
        private PluralsResources() {
            // Nothing to do here.
        }

    }

    /**
     * String identifiers, 163 values in strictly ascending order from 2131951616 to 2131952080,
     * with no repeats. Some neighbours are far apart: stringId87 is 2131951880 and stringId88 is
     * 2131951943. Each constant is an identifier, not text, so it must be resolved to a string
     * before it can be shown or compared.
     */
    public static final class StringResources {
        /**
         * A string resource identifier.
         */
        public static final int stringId1 = 2131951616;

        /**
         * A string resource identifier.
         */
        public static final int stringId2 = 2131951644;

        /**
         * A string resource identifier.
         */
        public static final int stringId3 = 2131951645;

        /**
         * A string resource identifier.
         */
        public static final int stringId4 = 2131951646;

        /**
         * A string resource identifier.
         */
        public static final int stringId5 = 2131951647;

        /**
         * A string resource identifier.
         */
        public static final int stringId6 = 2131951648;

        /**
         * A string resource identifier.
         */
        public static final int stringId7 = 2131951649;

        /**
         * A string resource identifier.
         */
        public static final int stringId8 = 2131951650;

        /**
         * A string resource identifier.
         */
        public static final int stringId9 = 2131951651;

        /**
         * A string resource identifier.
         */
        public static final int stringId10 = 2131951652;

        /**
         * A string resource identifier.
         */
        public static final int stringId11 = 2131951655;

        /**
         * A string resource identifier.
         */
        public static final int stringId12 = 2131951656;

        /**
         * A string resource identifier.
         */
        public static final int stringId13 = 2131951657;

        /**
         * A string resource identifier.
         */
        public static final int stringId14 = 2131951661;

        /**
         * A string resource identifier.
         */
        public static final int stringId15 = 2131951664;

        /**
         * A string resource identifier.
         */
        public static final int stringId16 = 2131951666;

        /**
         * A string resource identifier.
         */
        public static final int stringId17 = 2131951696;

        /**
         * A string resource identifier.
         */
        public static final int stringId18 = 2131951697;

        /**
         * A string resource identifier.
         */
        public static final int stringId19 = 2131951705;

        /**
         * A string resource identifier.
         */
        public static final int stringId20 = 2131951706;

        /**
         * A string resource identifier.
         */
        public static final int stringId21 = 2131951707;

        /**
         * A string resource identifier.
         */
        public static final int stringId22 = 2131951708;

        /**
         * A string resource identifier.
         */
        public static final int stringId23 = 2131951709;

        /**
         * A string resource identifier.
         */
        public static final int stringId24 = 2131951710;

        /**
         * A string resource identifier.
         */
        public static final int stringId25 = 2131951714;

        /**
         * A string resource identifier.
         */
        public static final int stringId26 = 2131951718;

        /**
         * A string resource identifier.
         */
        public static final int stringId27 = 2131951719;

        /**
         * A string resource identifier.
         */
        public static final int stringId28 = 2131951738;

        /**
         * A string resource identifier.
         */
        public static final int stringId29 = 2131951740;

        /**
         * A string resource identifier.
         */
        public static final int stringId30 = 2131951741;

        /**
         * A string resource identifier.
         */
        public static final int stringId31 = 2131951742;

        /**
         * A string resource identifier.
         */
        public static final int stringId32 = 2131951744;

        /**
         * A string resource identifier.
         */
        public static final int stringId33 = 2131951745;

        /**
         * A string resource identifier.
         */
        public static final int stringId34 = 2131951746;

        /**
         * A string resource identifier.
         */
        public static final int stringId35 = 2131951747;

        /**
         * A string resource identifier.
         */
        public static final int stringId36 = 2131951751;

        /**
         * A string resource identifier.
         */
        public static final int stringId37 = 2131951752;

        /**
         * A string resource identifier.
         */
        public static final int stringId38 = 2131951753;

        /**
         * A string resource identifier.
         */
        public static final int stringId39 = 2131951754;

        /**
         * A string resource identifier.
         */
        public static final int stringId40 = 2131951755;

        /**
         * A string resource identifier.
         */
        public static final int stringId41 = 2131951756;

        /**
         * A string resource identifier.
         */
        public static final int stringId42 = 2131951757;

        /**
         * A string resource identifier.
         */
        public static final int stringId43 = 2131951758;

        /**
         * A string resource identifier.
         */
        public static final int stringId44 = 2131951759;

        /**
         * A string resource identifier.
         */
        public static final int stringId45 = 2131951760;

        /**
         * A string resource identifier.
         */
        public static final int stringId46 = 2131951761;

        /**
         * A string resource identifier.
         */
        public static final int stringId47 = 2131951762;

        /**
         * A string resource identifier.
         */
        public static final int stringId48 = 2131951763;

        /**
         * A string resource identifier.
         */
        public static final int stringId49 = 2131951764;

        /**
         * A string resource identifier.
         */
        public static final int stringId50 = 2131951765;

        /**
         * A string resource identifier.
         */
        public static final int stringId51 = 2131951766;

        /**
         * A string resource identifier.
         */
        public static final int stringId52 = 2131951768;

        /**
         * A string resource identifier.
         */
        public static final int stringId53 = 2131951769;

        /**
         * A string resource identifier.
         */
        public static final int stringId54 = 2131951771;

        /**
         * A string resource identifier.
         */
        public static final int stringId55 = 2131951772;

        /**
         * A string resource identifier.
         */
        public static final int stringId56 = 2131951774;

        /**
         * A string resource identifier.
         */
        public static final int stringId57 = 2131951775;

        /**
         * A string resource identifier.
         */
        public static final int stringId58 = 2131951778;

        /**
         * A string resource identifier.
         */
        public static final int stringId59 = 2131951781;

        /**
         * A string resource identifier.
         */
        public static final int stringId60 = 2131951788;

        /**
         * A string resource identifier.
         */
        public static final int stringId61 = 2131951789;

        /**
         * A string resource identifier.
         */
        public static final int stringId62 = 2131951790;

        /**
         * A string resource identifier.
         */
        public static final int stringId63 = 2131951791;

        /**
         * A string resource identifier.
         */
        public static final int stringId64 = 2131951792;

        /**
         * A string resource identifier.
         */
        public static final int stringId65 = 2131951793;

        /**
         * A string resource identifier.
         */
        public static final int stringId66 = 2131951796;

        /**
         * A string resource identifier.
         */
        public static final int stringId67 = 2131951797;

        /**
         * A string resource identifier.
         */
        public static final int stringId68 = 2131951798;

        /**
         * A string resource identifier.
         */
        public static final int stringId69 = 2131951799;

        /**
         * A string resource identifier.
         */
        public static final int stringId70 = 2131951802;

        /**
         * A string resource identifier.
         */
        public static final int stringId71 = 2131951805;

        /**
         * A string resource identifier.
         */
        public static final int stringId72 = 2131951806;

        /**
         * A string resource identifier.
         */
        public static final int stringId73 = 2131951807;

        /**
         * A string resource identifier.
         */
        public static final int stringId74 = 2131951808;

        /**
         * A string resource identifier.
         */
        public static final int stringId75 = 2131951811;

        /**
         * A string resource identifier.
         */
        public static final int stringId76 = 2131951820;

        /**
         * A string resource identifier.
         */
        public static final int stringId77 = 2131951822;

        /**
         * A string resource identifier.
         */
        public static final int stringId78 = 2131951824;

        /**
         * A string resource identifier.
         */
        public static final int stringId79 = 2131951825;

        /**
         * A string resource identifier.
         */
        public static final int stringId80 = 2131951826;

        /**
         * A string resource identifier.
         */
        public static final int stringId81 = 2131951827;

        /**
         * A string resource identifier.
         */
        public static final int stringId82 = 2131951828;

        /**
         * A string resource identifier.
         */
        public static final int stringId83 = 2131951829;

        /**
         * A string resource identifier.
         */
        public static final int stringId84 = 2131951830;

        /**
         * A string resource identifier.
         */
        public static final int stringId85 = 2131951852;

        /**
         * A string resource identifier.
         */
        public static final int stringId86 = 2131951879;

        /**
         * A string resource identifier.
         */
        public static final int stringId87 = 2131951880;

        /**
         * A string resource identifier.
         */
        public static final int stringId88 = 2131951943;

        /**
         * A string resource identifier.
         */
        public static final int stringId89 = 2131951944;

        /**
         * A string resource identifier.
         */
        public static final int stringId90 = 2131951946;

        /**
         * A string resource identifier.
         */
        public static final int stringId91 = 2131951949;

        /**
         * A string resource identifier.
         */
        public static final int stringId92 = 2131951950;

        /**
         * A string resource identifier.
         */
        public static final int stringId93 = 2131951951;

        /**
         * A string resource identifier.
         */
        public static final int stringId94 = 2131951954;

        /**
         * A string resource identifier.
         */
        public static final int stringId95 = 2131951955;

        /**
         * A string resource identifier.
         */
        public static final int stringId96 = 2131951956;

        /**
         * A string resource identifier.
         */
        public static final int stringId97 = 2131951957;

        /**
         * A string resource identifier.
         */
        public static final int stringId98 = 2131951958;

        /**
         * A string resource identifier.
         */
        public static final int stringId99 = 2131951959;

        /**
         * A string resource identifier.
         */
        public static final int stringId100 = 2131951960;

        /**
         * A string resource identifier.
         */
        public static final int stringId101 = 2131951964;

        /**
         * A string resource identifier.
         */
        public static final int stringId102 = 2131951972;

        /**
         * A string resource identifier.
         */
        public static final int stringId103 = 2131951973;

        /**
         * A string resource identifier.
         */
        public static final int stringId104 = 2131951975;

        /**
         * A string resource identifier.
         */
        public static final int stringId105 = 2131951981;

        /**
         * A string resource identifier.
         */
        public static final int stringId106 = 2131951989;

        /**
         * A string resource identifier.
         */
        public static final int stringId107 = 2131951995;

        /**
         * A string resource identifier.
         */
        public static final int stringId108 = 2131951996;

        /**
         * A string resource identifier.
         */
        public static final int stringId109 = 2131951997;

        /**
         * A string resource identifier.
         */
        public static final int stringId110 = 2131951998;

        /**
         * A string resource identifier.
         */
        public static final int stringId111 = 2131951999;

        /**
         * A string resource identifier.
         */
        public static final int stringId112 = 2131952000;

        /**
         * A string resource identifier.
         */
        public static final int stringId113 = 2131952001;

        /**
         * A string resource identifier.
         */
        public static final int stringId114 = 2131952002;

        /**
         * A string resource identifier.
         */
        public static final int stringId115 = 2131952003;

        /**
         * A string resource identifier.
         */
        public static final int stringId116 = 2131952004;

        /**
         * A string resource identifier.
         */
        public static final int stringId117 = 2131952005;

        /**
         * A string resource identifier.
         */
        public static final int stringId118 = 2131952006;

        /**
         * A string resource identifier.
         */
        public static final int stringId119 = 2131952007;

        /**
         * A string resource identifier.
         */
        public static final int stringId120 = 2131952009;

        /**
         * A string resource identifier.
         */
        public static final int stringId121 = 2131952010;

        /**
         * A string resource identifier.
         */
        public static final int stringId122 = 2131952012;

        /**
         * A string resource identifier.
         */
        public static final int stringId123 = 2131952013;

        /**
         * A string resource identifier.
         */
        public static final int stringId124 = 2131952021;

        /**
         * A string resource identifier.
         */
        public static final int stringId125 = 2131952022;

        /**
         * A string resource identifier.
         */
        public static final int stringId126 = 2131952023;

        /**
         * A string resource identifier.
         */
        public static final int stringId127 = 2131952024;

        /**
         * A string resource identifier.
         */
        public static final int stringId128 = 2131952025;

        /**
         * A string resource identifier.
         */
        public static final int stringId129 = 2131952026;

        /**
         * A string resource identifier.
         */
        public static final int stringId130 = 2131952032;

        /**
         * A string resource identifier.
         */
        public static final int stringId131 = 2131952033;

        /**
         * A string resource identifier.
         */
        public static final int stringId132 = 2131952038;

        /**
         * A string resource identifier.
         */
        public static final int stringId133 = 2131952039;

        /**
         * A string resource identifier.
         */
        public static final int stringId134 = 2131952040;

        /**
         * A string resource identifier.
         */
        public static final int stringId135 = 2131952043;

        /**
         * A string resource identifier.
         */
        public static final int stringId136 = 2131952045;

        /**
         * A string resource identifier.
         */
        public static final int stringId137 = 2131952047;

        /**
         * A string resource identifier.
         */
        public static final int stringId138 = 2131952050;

        /**
         * A string resource identifier.
         */
        public static final int stringId139 = 2131952051;

        /**
         * A string resource identifier.
         */
        public static final int stringId140 = 2131952052;

        /**
         * A string resource identifier.
         */
        public static final int stringId141 = 2131952053;

        /**
         * A string resource identifier.
         */
        public static final int stringId142 = 2131952054;

        /**
         * A string resource identifier.
         */
        public static final int stringId143 = 2131952056;

        /**
         * A string resource identifier.
         */
        public static final int stringId144 = 2131952057;

        /**
         * A string resource identifier.
         */
        public static final int stringId145 = 2131952058;

        /**
         * A string resource identifier.
         */
        public static final int stringId146 = 2131952059;

        /**
         * A string resource identifier.
         */
        public static final int stringId147 = 2131952060;

        /**
         * A string resource identifier.
         */
        public static final int stringId148 = 2131952061;

        /**
         * A string resource identifier.
         */
        public static final int stringId149 = 2131952062;

        /**
         * A string resource identifier.
         */
        public static final int stringId150 = 2131952063;

        /**
         * A string resource identifier.
         */
        public static final int stringId151 = 2131952064;

        /**
         * A string resource identifier.
         */
        public static final int stringId152 = 2131952065;

        /**
         * A string resource identifier.
         */
        public static final int stringId153 = 2131952066;

        /**
         * A string resource identifier.
         */
        public static final int stringId154 = 2131952068;

        /**
         * A string resource identifier.
         */
        public static final int stringId155 = 2131952069;

        /**
         * A string resource identifier.
         */
        public static final int stringId156 = 2131952070;

        /**
         * A string resource identifier.
         */
        public static final int stringId157 = 2131952071;

        /**
         * A string resource identifier.
         */
        public static final int stringId158 = 2131952072;

        /**
         * A string resource identifier.
         */
        public static final int stringId159 = 2131952074;

        /**
         * A string resource identifier.
         */
        public static final int stringId160 = 2131952075;

        /**
         * A string resource identifier.
         */
        public static final int stringId161 = 2131952078;

        /**
         * A string resource identifier.
         */
        public static final int stringId162 = 2131952079;

        /**
         * A string resource identifier.
         */
        public static final int stringId163 = 2131952080;

        /**
         * Never called. It is private so the holder cannot be instantiated, and the class is
         * final.
         */
        private StringResources() {
            // Nothing to do here.
        }

    }

    /**
     * Style identifiers. The first six are consecutive, 2132017161 to 2132017166. After that the
     * values jump, for example from styleId12 = 2132017582 to styleId13 = 2132018301. These are
     * separate from StyleableResources: a styleId names a whole style, while a styleIndex is a
     * position inside styleableValues.
     */
    public static final class StyleResources {
        /**
         * An style resource.
         */
        public static final int styleId1 = 2132017161;

        /**
         * An style resource.
         */
        public static final int styleId2 = 2132017162;

        /**
         * An style resource.
         */
        public static final int styleId3 = 2132017163;

        /**
         * An style resource.
         */
        public static final int styleId4 = 2132017164;

        /**
         * An style resource.
         */
        public static final int styleId5 = 2132017165;

        /**
         * An style resource.
         */
        public static final int styleId6 = 2132017166;

        /**
         * An style resource.
         */
        public static final int styleId7 = 2132017439;

        /**
         * An style resource.
         */
        public static final int styleId8 = 2132017488;

        /**
         * An style resource.
         */
        public static final int styleId9 = 2132017503;

        /**
         * An style resource.
         */
        public static final int styleId10 = 2132017504;

        /**
         * An style resource.
         */
        public static final int styleId11 = 2132017505;

        /**
         * An style resource.
         */
        public static final int styleId12 = 2132017582;

        /**
         * An style resource.
         */
        public static final int styleId13 = 2132018301;

        /**
         * Never called. It is private so that no instance is made, and the class is final.
         */
        private StyleResources() {
            // Nothing to do here.
        }

    }

    /**
     * Holds one styleable, described by a parallel pair: styleIndexN is the position of
     * attrId(N+1) inside styleableValues. The hex literals 0x00000000 through 0x00000008 are plain
     * decimal 0 to 8, so styleIndex4 = 4 selects styleableValues[4], which is
     * AttrResources.attrId5. The array has 9 entries, so the only valid indices are 0 to 8.
     * Reordering the array, or adding an attribute in the middle, moves every later position, and
     * each styleIndex constant after that point must be renumbered to match. The attribute values
     * appear in ascending order, the same order as attrId1 to attrId9.
     */
    public static final class StyleableResources {
        /**
         * This symbol corresponds to the position of the attrId1 attribute in
         * a styleable resource.
         */
        public static final int styleIndex0 = 0x00000000;

        /**
         * This symbol corresponds to the position of the attrId2 attribute in
         * a styleable resource.
         */
        public static final int styleIndex1 = 0x00000001;

        /**
         * This symbol corresponds to the position of the attrId3 attribute in
         * a styleable resource.
         */
        public static final int styleIndex2 = 0x00000002;

        /**
         * This symbol corresponds to the position of the attrId4 attribute in
         * a styleable resource.
         */
        public static final int styleIndex3 = 0x00000003;

        /**
         * This symbol corresponds to the position of the attrId5 attribute in
         * a styleable resource.
         */
        public static final int styleIndex4 = 0x00000004;

        /**
         * This symbol corresponds to the position of the attrId6 attribute in
         * a styleable resource.
         */
        public static final int styleIndex5 = 0x00000005;

        /**
         * This symbol corresponds to the position of the attrId7 attribute in
         * a styleable resource.
         */
        public static final int styleIndex6 = 0x00000006;

        /**
         * This symbol corresponds to the position of the attrId8 attribute in
         * a styleable resource.
         */
        public static final int styleIndex7 = 0x00000007;

        /**
         * This symbol corresponds to the position of the attrId9 attribute in
         * a styleable resource.
         */
        public static final int styleIndex8 = 0x00000008;

        /**
         * The attributes of the styleable, in index order.
         */
        public static final int[] styleableValues = new int[] {
            AttrResources.attrId1, AttrResources.attrId2, AttrResources.attrId3, AttrResources.attrId4, AttrResources.attrId5,
            AttrResources.attrId6, AttrResources.attrId7, AttrResources.attrId8, AttrResources.attrId9
        };

        /**
         * Never called. Because the class is final and its constructor private, only ResourceIds
         * itself could create an instance, and it never does. The class is used only through its
         * static members.
         */
        private StyleableResources() {
            // Nothing to do here.
        }

    }

    /**
     * XML resource identifiers. These four constants hold the highest values in ResourceIds,
     * starting at 2132148226. xmlId1 = 2132148226 and xmlId2 = 2132148230 are not adjacent values.
     */
    public static final class XmlResources {
        /**
         * An xml resource.
         */
        public static final int xmlId1 = 2132148226;

        /**
         * An xml resource.
         */
        public static final int xmlId2 = 2132148230;

        /**
         * An xml resource.
         */
        public static final int xmlId3 = 2132148231;

        /**
         * An xml resource.
         */
        public static final int xmlId4 = 2132148232;

        /**
         * Never called. It is private so the holder cannot be instantiated, and the class is
         * final.
         */
        private XmlResources() {
            // Nothing to do here.
        }

    }

}
