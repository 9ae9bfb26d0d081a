package app.compose.keyinput;

import androidx.compose.material3.k_2;

import eg0.e_2;

/**
 * Value wrapper around a long key code. Equality and hashing depend only on that long.
 */
public final class KeyCode {
    public static final Companion Companion = new Companion(null);
    public static final long Tab;
    public static final long Back;
    public static final long DirectionUp;
    public static final long DirectionDown;
    public static final long DirectionLeft;
    public static final long DirectionRight;
    public static final long DirectionCenter;
    public static final long Enter;
    public static final long NumpadEnter;
    public static final long Escape;
    public final long keyCode;

    static {
        // Each argument is a platform key code of the kind KeyEvent.getKeyCode returns. Each goes
        // through the same k_2.d call that toKeyCode uses, so a named constant can be compared
        // directly with toKeyCode(event). Only ten results are kept in fields; the other calls
        // store nothing.
        k_2.d(0);
        k_2.d(1);
        k_2.d(2);
        k_2.d(3);
        Back = k_2.d(4);
        k_2.d(259);
        k_2.d(260);
        k_2.d(261);
        k_2.d(262);
        k_2.d(263);
        k_2.d(280);
        k_2.d(281);
        k_2.d(282);
        k_2.d(283);
        k_2.d(5);
        k_2.d(6);
        DirectionUp = k_2.d(19);
        DirectionDown = k_2.d(20);
        DirectionLeft = k_2.d(21);
        DirectionRight = k_2.d(22);
        DirectionCenter = k_2.d(23);
        k_2.d(268);
        k_2.d(269);
        k_2.d(270);
        k_2.d(271);
        k_2.d(24);
        k_2.d(25);
        k_2.d(26);
        k_2.d(27);
        k_2.d(28);
        k_2.d(7);
        k_2.d(8);
        k_2.d(9);
        k_2.d(10);
        k_2.d(11);
        k_2.d(12);
        k_2.d(13);
        k_2.d(14);
        k_2.d(15);
        k_2.d(16);
        k_2.d(81);
        k_2.d(69);
        k_2.d(17);
        k_2.d(70);
        k_2.d(18);
        k_2.d(29);
        k_2.d(30);
        k_2.d(31);
        k_2.d(32);
        k_2.d(33);
        k_2.d(34);
        k_2.d(35);
        k_2.d(36);
        k_2.d(37);
        k_2.d(38);
        k_2.d(39);
        k_2.d(40);
        k_2.d(41);
        k_2.d(42);
        k_2.d(43);
        k_2.d(44);
        k_2.d(45);
        k_2.d(46);
        k_2.d(47);
        k_2.d(48);
        k_2.d(49);
        k_2.d(50);
        k_2.d(51);
        k_2.d(52);
        k_2.d(53);
        k_2.d(54);
        k_2.d(55);
        k_2.d(56);
        k_2.d(57);
        k_2.d(58);
        k_2.d(59);
        k_2.d(60);
        Tab = k_2.d(61);
        k_2.d(62);
        k_2.d(63);
        k_2.d(64);
        k_2.d(65);
        // Enter is 66 and NumpadEnter is 160, two different codes. A handler meant to accept
        // either Enter key must test both.
        Enter = k_2.d(66);
        k_2.d(67);
        k_2.d(112);
        // Escape (111) and Back (4) are also distinct. Code that should react to either must check
        // each one.
        Escape = k_2.d(111);
        k_2.d(113);
        k_2.d(114);
        k_2.d(115);
        k_2.d(116);
        k_2.d(117);
        k_2.d(118);
        k_2.d(119);
        k_2.d(120);
        k_2.d(121);
        k_2.d(122);
        k_2.d(123);
        k_2.d(124);
        k_2.d(277);
        k_2.d(278);
        k_2.d(279);
        k_2.d(68);
        k_2.d(71);
        k_2.d(72);
        k_2.d(76);
        k_2.d(73);
        k_2.d(74);
        k_2.d(75);
        k_2.d(77);
        k_2.d(78);
        k_2.d(79);
        k_2.d(80);
        k_2.d(82);
        k_2.d(83);
        k_2.d(84);
        k_2.d(92);
        k_2.d(93);
        k_2.d(94);
        k_2.d(95);
        k_2.d(96);
        k_2.d(97);
        k_2.d(98);
        k_2.d(99);
        k_2.d(100);
        k_2.d(101);
        k_2.d(102);
        k_2.d(103);
        k_2.d(104);
        k_2.d(105);
        k_2.d(106);
        k_2.d(107);
        k_2.d(108);
        k_2.d(109);
        k_2.d(110);
        k_2.d(188);
        k_2.d(189);
        k_2.d(190);
        k_2.d(191);
        k_2.d(192);
        k_2.d(193);
        k_2.d(194);
        k_2.d(195);
        k_2.d(196);
        k_2.d(197);
        k_2.d(198);
        k_2.d(199);
        k_2.d(200);
        k_2.d(201);
        k_2.d(202);
        k_2.d(203);
        k_2.d(125);
        k_2.d(131);
        k_2.d(132);
        k_2.d(133);
        k_2.d(134);
        k_2.d(135);
        k_2.d(136);
        k_2.d(137);
        k_2.d(138);
        k_2.d(139);
        k_2.d(140);
        k_2.d(141);
        k_2.d(142);
        k_2.d(143);
        k_2.d(144);
        k_2.d(145);
        k_2.d(146);
        k_2.d(147);
        k_2.d(148);
        k_2.d(149);
        k_2.d(150);
        k_2.d(151);
        k_2.d(152);
        k_2.d(153);
        k_2.d(154);
        k_2.d(155);
        k_2.d(156);
        k_2.d(157);
        k_2.d(158);
        k_2.d(159);
        NumpadEnter = k_2.d(160);
        k_2.d(161);
        k_2.d(162);
        k_2.d(163);
        k_2.d(126);
        k_2.d(127);
        k_2.d(85);
        k_2.d(86);
        k_2.d(130);
        k_2.d(87);
        k_2.d(88);
        k_2.d(89);
        k_2.d(90);
        k_2.d(128);
        k_2.d(222);
        k_2.d(129);
        k_2.d(226);
        k_2.d(272);
        k_2.d(273);
        k_2.d(274);
        k_2.d(275);
        k_2.d(91);
        k_2.d(164);
        k_2.d(165);
        k_2.d(166);
        k_2.d(167);
        k_2.d(168);
        k_2.d(169);
        k_2.d(170);
        k_2.d(171);
        k_2.d(172);
        k_2.d(173);
        k_2.d(174);
        k_2.d(175);
        k_2.d(176);
        k_2.d(177);
        k_2.d(178);
        k_2.d(179);
        k_2.d(180);
        k_2.d(181);
        k_2.d(182);
        k_2.d(183);
        k_2.d(184);
        k_2.d(185);
        k_2.d(186);
        k_2.d(187);
        k_2.d(204);
        k_2.d(205);
        k_2.d(206);
        k_2.d(207);
        k_2.d(208);
        k_2.d(209);
        k_2.d(210);
        k_2.d(211);
        k_2.d(212);
        k_2.d(213);
        k_2.d(214);
        k_2.d(215);
        k_2.d(216);
        k_2.d(217);
        k_2.d(218);
        k_2.d(219);
        k_2.d(220);
        k_2.d(221);
        k_2.d(223);
        k_2.d(224);
        k_2.d(276);
        k_2.d(225);
        k_2.d(229);
        k_2.d(230);
        k_2.d(231);
        k_2.d(232);
        k_2.d(233);
        k_2.d(234);
        k_2.d(235);
        k_2.d(236);
        k_2.d(237);
        k_2.d(238);
        k_2.d(239);
        k_2.d(240);
        k_2.d(241);
        k_2.d(242);
        k_2.d(243);
        k_2.d(244);
        k_2.d(245);
        k_2.d(246);
        k_2.d(247);
        k_2.d(248);
        k_2.d(249);
        k_2.d(250);
        k_2.d(251);
        k_2.d(252);
        k_2.d(253);
        k_2.d(254);
        k_2.d(255);
        k_2.d(256);
        k_2.d(257);
        k_2.d(258);
        k_2.d(264);
        k_2.d(265);
        k_2.d(266);
        k_2.d(267);
        k_2.d(284);
        k_2.d(285);
        k_2.d(286);
        k_2.d(287);
        k_2.d(288);
    }

    /**
     * Any long is accepted; nothing checks it against the codes listed above.
     */
    public KeyCode(long j11) {
        this.keyCode = j11;
    }

    /**
     * Compares the raw longs directly without creating KeyCode objects.
     */
    public static final boolean sameKeyCode(long j11, long j12) {
        return j11 == j12;
    }

    /**
     * Only another KeyCode holding the same long is equal. A boxed Long with the same value is
     * not.
     */
    public final boolean equals(Object obj) {
        long j11 = this.keyCode;
        return (obj instanceof KeyCode) && j11 == ((KeyCode) obj).keyCode;
    }

    /**
     * Folds the high 32 bits into the low 32, like Long.hashCode. For 66 the high half is 0, so
     * the hash is 66. This matches equals, since both read only keyCode.
     */
    public final int hashCode() {
        long j11 = this.keyCode;
        return (int) (j11 ^ (j11 >>> 32));
    }

    public final String toString() {
        return android.support.v4.media.a_2.m("Key code: ", this.keyCode);
    }

    public static final class Companion {
        /**
         * The marker argument is ignored; this class constructs its Companion only with null.
         */
        public Companion(e_2 marker) {
        }
    }
}
