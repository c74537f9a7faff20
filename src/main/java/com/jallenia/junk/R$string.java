/*
 * Declares 300 int constants, stringResource0 through stringResource299, each pairing one numeric
 * suffix with one int identifier, plus a private constructor, so the class is only a holder for
 * static values. Each value equals 2131820637 plus its name's suffix. The identifiers therefore
 * form one unbroken ascending run from 2131820637 to 2131820936, with no gaps and no duplicates.
 * The fields are declared in the text order of their names rather than in numeric order. Each
 * field is a static final int set from a literal, so the Java compiler copies its value into every
 * class that reads it, and such classes keep the old number until they are recompiled.
 */
package com.jallenia.junk;

/**
 * The class is final, so no subclass can exist under another name. Together with the private
 * constructor at the end, only the static fields are usable. The dollar sign is a legal identifier
 * character in Java, so source code refers to the class as R$string.
 */
public final class R$string {
    /**
     * stringResource0 is the base of the run: every other field is this value plus its suffix. For
     * example, stringResource1 is 2131820637 + 1 = 2131820638. Every value is distinct, so an int
     * from this class maps back to exactly one field name. A value outside 2131820637..2131820936
     * matches none of them.
     */
    public static final int stringResource0 = 2131820637;
    public static final int stringResource1 = 2131820638;
    /**
     * stringResource10 comes right after stringResource1 because the names are ordered character
     * by character, and "10" sorts before "2". Its value still follows the suffix rule: 2131820637
     * + 10 = 2131820647.
     */
    public static final int stringResource10 = 2131820647;
    /**
     * stringResource100 opens the three-digit suffixes that begin with "10". These run through
     * stringResource109 before stringResource11 appears. The value is 2131820637 + 100 =
     * 2131820737.
     */
    public static final int stringResource100 = 2131820737;
    public static final int stringResource101 = 2131820738;
    public static final int stringResource102 = 2131820739;
    public static final int stringResource103 = 2131820740;
    public static final int stringResource104 = 2131820741;
    public static final int stringResource105 = 2131820742;
    public static final int stringResource106 = 2131820743;
    public static final int stringResource107 = 2131820744;
    public static final int stringResource108 = 2131820745;
    public static final int stringResource109 = 2131820746;
    /**
     * stringResource11 follows stringResource109 in text order, yet its value 2131820648 is 98
     * below stringResource109's 2131820746. Neighbouring declarations in this part of the class
     * are therefore not neighbouring values.
     */
    public static final int stringResource11 = 2131820648;
    public static final int stringResource110 = 2131820747;
    public static final int stringResource111 = 2131820748;
    public static final int stringResource112 = 2131820749;
    public static final int stringResource113 = 2131820750;
    public static final int stringResource114 = 2131820751;
    public static final int stringResource115 = 2131820752;
    public static final int stringResource116 = 2131820753;
    public static final int stringResource117 = 2131820754;
    public static final int stringResource118 = 2131820755;
    public static final int stringResource119 = 2131820756;
    /**
     * stringResource12 resumes the two-digit pattern, 2131820637 + 12 = 2131820649. It is followed
     * by the ten names stringResource120 to stringResource129, the same grouping repeated for each
     * leading "1x".
     */
    public static final int stringResource12 = 2131820649;
    public static final int stringResource120 = 2131820757;
    public static final int stringResource121 = 2131820758;
    public static final int stringResource122 = 2131820759;
    public static final int stringResource123 = 2131820760;
    public static final int stringResource124 = 2131820761;
    public static final int stringResource125 = 2131820762;
    public static final int stringResource126 = 2131820763;
    public static final int stringResource127 = 2131820764;
    public static final int stringResource128 = 2131820765;
    public static final int stringResource129 = 2131820766;
    public static final int stringResource13 = 2131820650;
    public static final int stringResource130 = 2131820767;
    public static final int stringResource131 = 2131820768;
    public static final int stringResource132 = 2131820769;
    public static final int stringResource133 = 2131820770;
    public static final int stringResource134 = 2131820771;
    public static final int stringResource135 = 2131820772;
    public static final int stringResource136 = 2131820773;
    public static final int stringResource137 = 2131820774;
    public static final int stringResource138 = 2131820775;
    public static final int stringResource139 = 2131820776;
    public static final int stringResource14 = 2131820651;
    public static final int stringResource140 = 2131820777;
    public static final int stringResource141 = 2131820778;
    public static final int stringResource142 = 2131820779;
    public static final int stringResource143 = 2131820780;
    public static final int stringResource144 = 2131820781;
    public static final int stringResource145 = 2131820782;
    public static final int stringResource146 = 2131820783;
    public static final int stringResource147 = 2131820784;
    public static final int stringResource148 = 2131820785;
    public static final int stringResource149 = 2131820786;
    public static final int stringResource15 = 2131820652;
    public static final int stringResource150 = 2131820787;
    public static final int stringResource151 = 2131820788;
    public static final int stringResource152 = 2131820789;
    public static final int stringResource153 = 2131820790;
    public static final int stringResource154 = 2131820791;
    public static final int stringResource155 = 2131820792;
    public static final int stringResource156 = 2131820793;
    public static final int stringResource157 = 2131820794;
    public static final int stringResource158 = 2131820795;
    public static final int stringResource159 = 2131820796;
    public static final int stringResource16 = 2131820653;
    public static final int stringResource160 = 2131820797;
    public static final int stringResource161 = 2131820798;
    public static final int stringResource162 = 2131820799;
    public static final int stringResource163 = 2131820800;
    public static final int stringResource164 = 2131820801;
    public static final int stringResource165 = 2131820802;
    public static final int stringResource166 = 2131820803;
    public static final int stringResource167 = 2131820804;
    public static final int stringResource168 = 2131820805;
    public static final int stringResource169 = 2131820806;
    public static final int stringResource17 = 2131820654;
    public static final int stringResource170 = 2131820807;
    public static final int stringResource171 = 2131820808;
    public static final int stringResource172 = 2131820809;
    public static final int stringResource173 = 2131820810;
    public static final int stringResource174 = 2131820811;
    public static final int stringResource175 = 2131820812;
    public static final int stringResource176 = 2131820813;
    public static final int stringResource177 = 2131820814;
    public static final int stringResource178 = 2131820815;
    public static final int stringResource179 = 2131820816;
    public static final int stringResource18 = 2131820655;
    public static final int stringResource180 = 2131820817;
    public static final int stringResource181 = 2131820818;
    public static final int stringResource182 = 2131820819;
    public static final int stringResource183 = 2131820820;
    public static final int stringResource184 = 2131820821;
    public static final int stringResource185 = 2131820822;
    public static final int stringResource186 = 2131820823;
    public static final int stringResource187 = 2131820824;
    public static final int stringResource188 = 2131820825;
    public static final int stringResource189 = 2131820826;
    public static final int stringResource19 = 2131820656;
    public static final int stringResource190 = 2131820827;
    public static final int stringResource191 = 2131820828;
    public static final int stringResource192 = 2131820829;
    public static final int stringResource193 = 2131820830;
    public static final int stringResource194 = 2131820831;
    public static final int stringResource195 = 2131820832;
    public static final int stringResource196 = 2131820833;
    public static final int stringResource197 = 2131820834;
    public static final int stringResource198 = 2131820835;
    public static final int stringResource199 = 2131820836;
    /**
     * stringResource2 appears only after stringResource199, since every name whose suffix starts
     * with "1" sorts before it. Its value is 2131820637 + 2 = 2131820639, just above
     * stringResource1.
     */
    public static final int stringResource2 = 2131820639;
    /**
     * stringResource20 through stringResource29 are each separated by ten three-digit names, such
     * as stringResource200 to stringResource209. Reading down this section, the values jump
     * between the 2131820657 range and the 2131820837 range.
     */
    public static final int stringResource20 = 2131820657;
    public static final int stringResource200 = 2131820837;
    public static final int stringResource201 = 2131820838;
    public static final int stringResource202 = 2131820839;
    public static final int stringResource203 = 2131820840;
    public static final int stringResource204 = 2131820841;
    public static final int stringResource205 = 2131820842;
    public static final int stringResource206 = 2131820843;
    public static final int stringResource207 = 2131820844;
    public static final int stringResource208 = 2131820845;
    public static final int stringResource209 = 2131820846;
    public static final int stringResource21 = 2131820658;
    public static final int stringResource210 = 2131820847;
    public static final int stringResource211 = 2131820848;
    public static final int stringResource212 = 2131820849;
    public static final int stringResource213 = 2131820850;
    public static final int stringResource214 = 2131820851;
    public static final int stringResource215 = 2131820852;
    public static final int stringResource216 = 2131820853;
    public static final int stringResource217 = 2131820854;
    public static final int stringResource218 = 2131820855;
    public static final int stringResource219 = 2131820856;
    public static final int stringResource22 = 2131820659;
    public static final int stringResource220 = 2131820857;
    public static final int stringResource221 = 2131820858;
    public static final int stringResource222 = 2131820859;
    public static final int stringResource223 = 2131820860;
    public static final int stringResource224 = 2131820861;
    public static final int stringResource225 = 2131820862;
    public static final int stringResource226 = 2131820863;
    public static final int stringResource227 = 2131820864;
    public static final int stringResource228 = 2131820865;
    public static final int stringResource229 = 2131820866;
    public static final int stringResource23 = 2131820660;
    public static final int stringResource230 = 2131820867;
    public static final int stringResource231 = 2131820868;
    public static final int stringResource232 = 2131820869;
    public static final int stringResource233 = 2131820870;
    public static final int stringResource234 = 2131820871;
    public static final int stringResource235 = 2131820872;
    public static final int stringResource236 = 2131820873;
    public static final int stringResource237 = 2131820874;
    public static final int stringResource238 = 2131820875;
    public static final int stringResource239 = 2131820876;
    public static final int stringResource24 = 2131820661;
    public static final int stringResource240 = 2131820877;
    public static final int stringResource241 = 2131820878;
    public static final int stringResource242 = 2131820879;
    public static final int stringResource243 = 2131820880;
    public static final int stringResource244 = 2131820881;
    public static final int stringResource245 = 2131820882;
    public static final int stringResource246 = 2131820883;
    public static final int stringResource247 = 2131820884;
    public static final int stringResource248 = 2131820885;
    public static final int stringResource249 = 2131820886;
    public static final int stringResource25 = 2131820662;
    public static final int stringResource250 = 2131820887;
    public static final int stringResource251 = 2131820888;
    public static final int stringResource252 = 2131820889;
    public static final int stringResource253 = 2131820890;
    public static final int stringResource254 = 2131820891;
    public static final int stringResource255 = 2131820892;
    public static final int stringResource256 = 2131820893;
    public static final int stringResource257 = 2131820894;
    public static final int stringResource258 = 2131820895;
    public static final int stringResource259 = 2131820896;
    public static final int stringResource26 = 2131820663;
    public static final int stringResource260 = 2131820897;
    public static final int stringResource261 = 2131820898;
    public static final int stringResource262 = 2131820899;
    public static final int stringResource263 = 2131820900;
    public static final int stringResource264 = 2131820901;
    public static final int stringResource265 = 2131820902;
    public static final int stringResource266 = 2131820903;
    public static final int stringResource267 = 2131820904;
    public static final int stringResource268 = 2131820905;
    public static final int stringResource269 = 2131820906;
    public static final int stringResource27 = 2131820664;
    public static final int stringResource270 = 2131820907;
    public static final int stringResource271 = 2131820908;
    public static final int stringResource272 = 2131820909;
    public static final int stringResource273 = 2131820910;
    public static final int stringResource274 = 2131820911;
    public static final int stringResource275 = 2131820912;
    public static final int stringResource276 = 2131820913;
    public static final int stringResource277 = 2131820914;
    public static final int stringResource278 = 2131820915;
    public static final int stringResource279 = 2131820916;
    public static final int stringResource28 = 2131820665;
    public static final int stringResource280 = 2131820917;
    public static final int stringResource281 = 2131820918;
    public static final int stringResource282 = 2131820919;
    public static final int stringResource283 = 2131820920;
    public static final int stringResource284 = 2131820921;
    public static final int stringResource285 = 2131820922;
    public static final int stringResource286 = 2131820923;
    public static final int stringResource287 = 2131820924;
    public static final int stringResource288 = 2131820925;
    public static final int stringResource289 = 2131820926;
    public static final int stringResource29 = 2131820666;
    public static final int stringResource290 = 2131820927;
    public static final int stringResource291 = 2131820928;
    public static final int stringResource292 = 2131820929;
    public static final int stringResource293 = 2131820930;
    public static final int stringResource294 = 2131820931;
    public static final int stringResource295 = 2131820932;
    public static final int stringResource296 = 2131820933;
    public static final int stringResource297 = 2131820934;
    public static final int stringResource298 = 2131820935;
    /**
     * stringResource299 holds the largest value in the class, 2131820936. That leaves 15662711
     * below Integer.MAX_VALUE, so extending the run by the same rule stays within int range for a
     * long way.
     */
    public static final int stringResource299 = 2131820936;
    /**
     * stringResource3 follows stringResource299, and no three-digit suffixes remain after it. From
     * here on, stringResource30 to stringResource99 appear in numeric order, broken only by the
     * single-digit names stringResource4 to stringResource9 at each new tens group.
     */
    public static final int stringResource3 = 2131820640;
    public static final int stringResource30 = 2131820667;
    public static final int stringResource31 = 2131820668;
    public static final int stringResource32 = 2131820669;
    public static final int stringResource33 = 2131820670;
    public static final int stringResource34 = 2131820671;
    public static final int stringResource35 = 2131820672;
    public static final int stringResource36 = 2131820673;
    public static final int stringResource37 = 2131820674;
    public static final int stringResource38 = 2131820675;
    public static final int stringResource39 = 2131820676;
    /**
     * stringResource4 is 2131820637 + 4 = 2131820641. It sits between stringResource39 and
     * stringResource40 because "4" sorts after "39" and before "40".
     */
    public static final int stringResource4 = 2131820641;
    public static final int stringResource40 = 2131820677;
    public static final int stringResource41 = 2131820678;
    public static final int stringResource42 = 2131820679;
    public static final int stringResource43 = 2131820680;
    public static final int stringResource44 = 2131820681;
    public static final int stringResource45 = 2131820682;
    public static final int stringResource46 = 2131820683;
    public static final int stringResource47 = 2131820684;
    public static final int stringResource48 = 2131820685;
    public static final int stringResource49 = 2131820686;
    public static final int stringResource5 = 2131820642;
    public static final int stringResource50 = 2131820687;
    public static final int stringResource51 = 2131820688;
    public static final int stringResource52 = 2131820689;
    public static final int stringResource53 = 2131820690;
    public static final int stringResource54 = 2131820691;
    public static final int stringResource55 = 2131820692;
    public static final int stringResource56 = 2131820693;
    public static final int stringResource57 = 2131820694;
    public static final int stringResource58 = 2131820695;
    public static final int stringResource59 = 2131820696;
    public static final int stringResource6 = 2131820643;
    public static final int stringResource60 = 2131820697;
    public static final int stringResource61 = 2131820698;
    public static final int stringResource62 = 2131820699;
    public static final int stringResource63 = 2131820700;
    public static final int stringResource64 = 2131820701;
    public static final int stringResource65 = 2131820702;
    public static final int stringResource66 = 2131820703;
    public static final int stringResource67 = 2131820704;
    public static final int stringResource68 = 2131820705;
    public static final int stringResource69 = 2131820706;
    public static final int stringResource7 = 2131820644;
    public static final int stringResource70 = 2131820707;
    public static final int stringResource71 = 2131820708;
    public static final int stringResource72 = 2131820709;
    public static final int stringResource73 = 2131820710;
    public static final int stringResource74 = 2131820711;
    public static final int stringResource75 = 2131820712;
    public static final int stringResource76 = 2131820713;
    public static final int stringResource77 = 2131820714;
    public static final int stringResource78 = 2131820715;
    public static final int stringResource79 = 2131820716;
    /**
     * stringResource8 is 2131820637 + 8 = 2131820645, far below its neighbours stringResource79
     * (2131820716) and stringResource80 (2131820717).
     */
    public static final int stringResource8 = 2131820645;
    public static final int stringResource80 = 2131820717;
    public static final int stringResource81 = 2131820718;
    public static final int stringResource82 = 2131820719;
    public static final int stringResource83 = 2131820720;
    public static final int stringResource84 = 2131820721;
    public static final int stringResource85 = 2131820722;
    public static final int stringResource86 = 2131820723;
    public static final int stringResource87 = 2131820724;
    public static final int stringResource88 = 2131820725;
    public static final int stringResource89 = 2131820726;
    /**
     * stringResource9 is 2131820637 + 9 = 2131820646. It is the largest single-digit suffix, and
     * its value sits directly below stringResource10's 2131820647.
     */
    public static final int stringResource9 = 2131820646;
    public static final int stringResource90 = 2131820727;
    public static final int stringResource91 = 2131820728;
    public static final int stringResource92 = 2131820729;
    public static final int stringResource93 = 2131820730;
    public static final int stringResource94 = 2131820731;
    public static final int stringResource95 = 2131820732;
    public static final int stringResource96 = 2131820733;
    public static final int stringResource97 = 2131820734;
    public static final int stringResource98 = 2131820735;
    /**
     * stringResource99 is 2131820637 + 99 = 2131820736. It ends the declarations but is not the
     * largest value; that is stringResource299. Declaration position says nothing about where a
     * value lies in the run.
     */
    public static final int stringResource99 = 2131820736;

    /**
     * The constructor is private and empty, so no instance of this class can be created from
     * outside it. Every use goes through the static fields directly, for example
     * R$string.stringResource0.
     */
    private R$string() {
    }
}
