/*
 * Holds fixed groups of integer ids, each an int array named ATTRS_1 to ATTRS_140, plus int
 * constants that give a position inside one of those groups. A constant named ATTRS_n_INDEX_i
 * holds i and is meant to be used as ATTRS_n[i], so the constant and the array order must agree.
 * Everything is assigned once in the static block when the class is first initialized, and nothing
 * changes afterwards in this class. Index constants are declared interleaved across groups, so
 * their order here carries no meaning. Only the pairing of group number and position matters.
 */
package app.resources;

/**
 * Groups of attribute resource ids used when reading styled attributes.
 * Each {@code ATTRS_n_INDEX_i} constant is the position of an attribute inside the group {@code ATTRS_n}.
 */
public final class ResourceIds {
  /**
   * Worked lookup: ATTRS_29 begins {16842804, 16842901, 16842904, 16842923, ...}, so
   * ATTRS_29[ATTRS_29_INDEX_3] is ATTRS_29[3], which is 16842923, the fourth id. Every index
   * constant declared here holds the same number that ends its name, and every one is below the
   * length of the group it names, so using it on its own group cannot go out of bounds.
   */
  public static final int ATTRS_29_INDEX_3;
  /**
   * ATTRS_34 holds 24 ids, and this class declares a constant for each of its positions 0 through
   * 23, so the whole group is addressable by name. Here ATTRS_34[4] is 2130969007, the fifth
   * entry.
   */
  public static final int ATTRS_34_INDEX_4;
  /**
   * ATTRS_76 holds 10 ids. Constants exist for positions 1, 2, 3, 4, 6, 7, 8 and 9, but not for 0
   * or 5. ATTRS_76[2] is 2130968922. Inserting an id into ATTRS_76 before position 2 would shift
   * it, and this constant would then point at a different id.
   */
  public static final int ATTRS_76_INDEX_2;
  /**
   * ATTRS_85 has three entries, so position 2 is its last one, 2130969260. ATTRS_86 ends with the
   * same id at the same position. Even so, each group keeps its own constant, because the two
   * arrays can be edited independently.
   */
  public static final int ATTRS_85_INDEX_2;
  /**
   * ATTRS_128 holds 16 ids. Its constants cover positions 0 to 10, 12 and 14, which leaves 11, 13
   * and 15 without a name.
   */
  public static final int ATTRS_128_INDEX_1;
  /**
   * ATTRS_130 is the largest indexed group, with 67 ids at positions 0 to 66. Counting through it,
   * ATTRS_130[37] is 2130969006. The constants for this group are spread across the whole
   * declaration list rather than kept together.
   */
  public static final int ATTRS_130_INDEX_37;
  public static final int ATTRS_29_INDEX_4;
  public static final int ATTRS_34_INDEX_5;
  public static final int ATTRS_76_INDEX_3;
  public static final int ATTRS_128_INDEX_2;
  public static final int ATTRS_130_INDEX_38;
  public static final int ATTRS_29_INDEX_5;
  public static final int ATTRS_34_INDEX_6;
  public static final int ATTRS_76_INDEX_4;
  /**
   * ATTRS_86 is {16842804, 16844159, 2130969260}, which differs from ATTRS_85 only at position 0.
   * This constant therefore selects 16842804 from ATTRS_86 but would select 16843958 if applied to
   * ATTRS_85.
   */
  public static final int ATTRS_86_INDEX_0;
  public static final int ATTRS_128_INDEX_3;
  public static final int ATTRS_130_INDEX_39;
  public static final int ATTRS_29_INDEX_6;
  public static final int ATTRS_34_INDEX_7;
  /**
   * The ATTRS_76 positions jump from 4 to 6 here, so no constant refers to ATTRS_76[5], which is
   * 2130969410.
   */
  public static final int ATTRS_76_INDEX_6;
  public static final int ATTRS_86_INDEX_1;
  public static final int ATTRS_128_INDEX_4;
  public static final int ATTRS_130_INDEX_40;
  public static final int ATTRS_29_INDEX_7;
  public static final int ATTRS_34_INDEX_8;
  public static final int ATTRS_76_INDEX_7;
  public static final int ATTRS_86_INDEX_2;
  /**
   * ATTRS_112 has a single element, {2130968673}, so 0 is its only valid position.
   */
  public static final int ATTRS_112_INDEX_0;
  public static final int ATTRS_128_INDEX_5;
  public static final int ATTRS_130_INDEX_41;
  /**
   * ATTRS_20 has 12 ids, and constants for positions 0 through 11 are declared, one per entry. For
   * example ATTRS_20[11] is 2130969781, the last element.
   */
  public static final int ATTRS_20_INDEX_0;
  public static final int ATTRS_29_INDEX_8;
  public static final int ATTRS_34_INDEX_9;
  public static final int ATTRS_76_INDEX_8;
  public static final int ATTRS_128_INDEX_6;
  public static final int ATTRS_130_INDEX_42;
  public static final int ATTRS_20_INDEX_1;
  public static final int ATTRS_29_INDEX_9;
  public static final int ATTRS_34_INDEX_10;
  public static final int ATTRS_76_INDEX_9;
  public static final int ATTRS_128_INDEX_7;
  public static final int ATTRS_130_INDEX_43;
  public static final int ATTRS_20_INDEX_2;
  public static final int ATTRS_29_INDEX_10;
  public static final int ATTRS_34_INDEX_11;
  /**
   * ATTRS_88 has 5 ids, and its constants run from 0 to 4, covering each entry. Appending an id
   * would leave the new last position without a constant but would not shift the existing ones.
   */
  public static final int ATTRS_88_INDEX_0;
  /**
   * ATTRS_114 has 10 consecutive-looking ids from 2130968889 to 2130968899 with 2130968894 absent,
   * and constants 0 to 9 cover them. ATTRS_114[5] is therefore 2130968895, not 2130968894.
   */
  public static final int ATTRS_114_INDEX_0;
  public static final int ATTRS_128_INDEX_8;
  public static final int ATTRS_130_INDEX_44;
  public static final int ATTRS_20_INDEX_3;
  public static final int ATTRS_29_INDEX_11;
  public static final int ATTRS_34_INDEX_12;
  /**
   * ATTRS_77 has 10 ids and constants 0 through 9, so each of its entries is named. ATTRS_77[4] is
   * 2130969147, the first entry after the four ids that start with 1684.
   */
  public static final int ATTRS_77_INDEX_0;
  public static final int ATTRS_88_INDEX_1;
  public static final int ATTRS_114_INDEX_1;
  public static final int ATTRS_128_INDEX_9;
  public static final int ATTRS_130_INDEX_45;
  public static final int ATTRS_20_INDEX_4;
  public static final int ATTRS_29_INDEX_12;
  public static final int ATTRS_34_INDEX_13;
  public static final int ATTRS_77_INDEX_1;
  public static final int ATTRS_88_INDEX_2;
  public static final int ATTRS_114_INDEX_2;
  public static final int ATTRS_128_INDEX_10;
  public static final int ATTRS_130_INDEX_46;
  public static final int ATTRS_20_INDEX_5;
  public static final int ATTRS_29_INDEX_13;
  public static final int ATTRS_34_INDEX_14;
  public static final int ATTRS_77_INDEX_2;
  public static final int ATTRS_88_INDEX_3;
  public static final int ATTRS_114_INDEX_3;
  /**
   * Position 12 of ATTRS_128 is 2130969074, reached after twelve ids that all start with 1684. The
   * constant for position 14 selects 2130969638.
   */
  public static final int ATTRS_128_INDEX_12;
  public static final int ATTRS_130_INDEX_47;
  public static final int ATTRS_20_INDEX_6;
  public static final int ATTRS_29_INDEX_14;
  public static final int ATTRS_34_INDEX_15;
  public static final int ATTRS_77_INDEX_3;
  public static final int ATTRS_88_INDEX_4;
  public static final int ATTRS_114_INDEX_4;
  public static final int ATTRS_128_INDEX_14;
  public static final int ATTRS_130_INDEX_48;
  public static final int ATTRS_20_INDEX_7;
  public static final int ATTRS_29_INDEX_15;
  public static final int ATTRS_34_INDEX_16;
  public static final int ATTRS_77_INDEX_4;
  public static final int ATTRS_114_INDEX_5;
  public static final int ATTRS_130_INDEX_49;
  public static final int ATTRS_20_INDEX_8;
  public static final int ATTRS_29_INDEX_16;
  public static final int ATTRS_34_INDEX_17;
  /**
   * ATTRS_71 is a four-element group, and constants 0 to 3 cover it fully.
   */
  public static final int ATTRS_71_INDEX_0;
  public static final int ATTRS_77_INDEX_5;
  public static final int ATTRS_114_INDEX_6;
  /**
   * ATTRS_129 holds only 2130969688, so this constant, 0, is the sole valid index into it.
   */
  public static final int ATTRS_129_INDEX_0;
  public static final int ATTRS_130_INDEX_50;
  public static final int ATTRS_20_INDEX_9;
  public static final int ATTRS_29_INDEX_17;
  public static final int ATTRS_34_INDEX_18;
  public static final int ATTRS_71_INDEX_1;
  public static final int ATTRS_77_INDEX_6;
  public static final int ATTRS_114_INDEX_7;
  public static final int ATTRS_130_INDEX_51;
  public static final int ATTRS_20_INDEX_10;
  public static final int ATTRS_29_INDEX_18;
  public static final int ATTRS_34_INDEX_19;
  public static final int ATTRS_71_INDEX_2;
  public static final int ATTRS_77_INDEX_7;
  public static final int ATTRS_114_INDEX_8;
  /**
   * ATTRS_130[0] is 16842766. The constants for the low positions of ATTRS_130 are declared after
   * the high ones starting at 37, which is harmless because each is assigned independently in the
   * static block.
   */
  public static final int ATTRS_130_INDEX_0;
  public static final int ATTRS_130_INDEX_52;
  public static final int ATTRS_20_INDEX_11;
  public static final int ATTRS_29_INDEX_19;
  public static final int ATTRS_34_INDEX_20;
  public static final int ATTRS_71_INDEX_3;
  public static final int ATTRS_77_INDEX_8;
  public static final int ATTRS_114_INDEX_9;
  public static final int ATTRS_130_INDEX_1;
  public static final int ATTRS_130_INDEX_53;
  public static final int ATTRS_29_INDEX_20;
  public static final int ATTRS_34_INDEX_21;
  public static final int ATTRS_77_INDEX_9;
  public static final int ATTRS_130_INDEX_2;
  public static final int ATTRS_130_INDEX_54;
  public static final int ATTRS_29_INDEX_21;
  public static final int ATTRS_34_INDEX_22;
  /**
   * ATTRS_115 has 11 ids. Constants exist for positions 0 to 6, 9 and 10, so ATTRS_115[7]
   * (2130969516) and ATTRS_115[8] (2130969524) have no name here.
   */
  public static final int ATTRS_115_INDEX_0;
  public static final int ATTRS_130_INDEX_3;
  public static final int ATTRS_130_INDEX_55;
  public static final int ATTRS_29_INDEX_22;
  public static final int ATTRS_34_INDEX_23;
  /**
   * ATTRS_73 holds 6 ids, and constants 0 through 5 name each of them.
   */
  public static final int ATTRS_73_INDEX_0;
  /**
   * ATTRS_78 holds 13 ids. Constants cover positions 0 to 7 plus 11 and 12, skipping 8, 9 and 10.
   */
  public static final int ATTRS_78_INDEX_0;
  public static final int ATTRS_115_INDEX_1;
  public static final int ATTRS_130_INDEX_4;
  public static final int ATTRS_130_INDEX_56;
  /**
   * ATTRS_23 is {16843072, 2130969149}, and both of its positions have constants.
   */
  public static final int ATTRS_23_INDEX_0;
  public static final int ATTRS_29_INDEX_23;
  public static final int ATTRS_73_INDEX_1;
  public static final int ATTRS_78_INDEX_1;
  public static final int ATTRS_115_INDEX_2;
  public static final int ATTRS_130_INDEX_5;
  /**
   * ATTRS_130 has no constants for positions 57 and 58. Counting through the array, position 59
   * holds 2130969567, which follows 2130969516 and 2130969524 at 57 and 58.
   */
  public static final int ATTRS_130_INDEX_59;
  public static final int ATTRS_23_INDEX_1;
  public static final int ATTRS_29_INDEX_24;
  /**
   * ATTRS_35 is the two-element group {2130969191, 2130969192}, and both positions are named.
   */
  public static final int ATTRS_35_INDEX_0;
  public static final int ATTRS_73_INDEX_2;
  public static final int ATTRS_78_INDEX_2;
  public static final int ATTRS_115_INDEX_3;
  public static final int ATTRS_130_INDEX_6;
  public static final int ATTRS_130_INDEX_60;
  public static final int ATTRS_29_INDEX_25;
  public static final int ATTRS_35_INDEX_1;
  public static final int ATTRS_73_INDEX_3;
  public static final int ATTRS_78_INDEX_3;
  /**
   * ATTRS_98 has five ids, and constants 0 to 4 cover each of them. ATTRS_98[3] is 2130969282.
   */
  public static final int ATTRS_98_INDEX_0;
  public static final int ATTRS_115_INDEX_4;
  public static final int ATTRS_130_INDEX_7;
  public static final int ATTRS_130_INDEX_61;
  /**
   * ATTRS_24 holds 22 ids. Constants cover positions 0 through 20, so the final entry,
   * ATTRS_24[21] = 2130969524, has no name.
   */
  public static final int ATTRS_24_INDEX_0;
  public static final int ATTRS_29_INDEX_26;
  public static final int ATTRS_73_INDEX_4;
  public static final int ATTRS_78_INDEX_4;
  public static final int ATTRS_98_INDEX_1;
  public static final int ATTRS_115_INDEX_5;
  public static final int ATTRS_130_INDEX_8;
  public static final int ATTRS_130_INDEX_62;
  public static final int ATTRS_24_INDEX_1;
  public static final int ATTRS_29_INDEX_27;
  public static final int ATTRS_73_INDEX_5;
  public static final int ATTRS_78_INDEX_5;
  public static final int ATTRS_98_INDEX_2;
  public static final int ATTRS_115_INDEX_6;
  public static final int ATTRS_130_INDEX_9;
  public static final int ATTRS_130_INDEX_63;
  public static final int ATTRS_24_INDEX_2;
  public static final int ATTRS_29_INDEX_28;
  public static final int ATTRS_78_INDEX_6;
  public static final int ATTRS_98_INDEX_3;
  /**
   * ATTRS_115[9] is 2130969584. The same id sits at position 11 of ATTRS_78, so a position is only
   * meaningful together with its group and cannot be reused across groups even when the ids match.
   */
  public static final int ATTRS_115_INDEX_9;
  public static final int ATTRS_130_INDEX_10;
  public static final int ATTRS_130_INDEX_64;
  public static final int ATTRS_24_INDEX_3;
  public static final int ATTRS_29_INDEX_29;
  /**
   * ATTRS_74 has 22 ids. Constants cover 0 to 16 and 19 to 21, leaving positions 17 and 18
   * (2130969493 and 2130969516) unnamed.
   */
  public static final int ATTRS_74_INDEX_0;
  public static final int ATTRS_78_INDEX_7;
  public static final int ATTRS_98_INDEX_4;
  public static final int ATTRS_115_INDEX_10;
  public static final int ATTRS_130_INDEX_11;
  public static final int ATTRS_130_INDEX_65;
  public static final int ATTRS_24_INDEX_4;
  public static final int ATTRS_29_INDEX_30;
  public static final int ATTRS_74_INDEX_1;
  /**
   * ATTRS_78[11] is 2130969584, the same id that ATTRS_115_INDEX_9 selects in its own group. This
   * shows that the numeric position depends on the order of each array.
   */
  public static final int ATTRS_78_INDEX_11;
  public static final int ATTRS_130_INDEX_12;
  public static final int ATTRS_130_INDEX_66;
  public static final int ATTRS_24_INDEX_5;
  public static final int ATTRS_29_INDEX_31;
  public static final int ATTRS_74_INDEX_2;
  public static final int ATTRS_78_INDEX_12;
  /**
   * ATTRS_99 holds 14 ids, and constants 0 through 13 cover it entirely. ATTRS_99[0] is
   * 2130968654.
   */
  public static final int ATTRS_99_INDEX_0;
  public static final int ATTRS_130_INDEX_13;
  public static final int ATTRS_24_INDEX_6;
  public static final int ATTRS_29_INDEX_32;
  public static final int ATTRS_74_INDEX_3;
  public static final int ATTRS_99_INDEX_1;
  public static final int ATTRS_130_INDEX_14;
  /**
   * ATTRS_131 is {16842804, 2130968990, 2130968991}, and all three positions have constants.
   */
  public static final int ATTRS_131_INDEX_0;
  public static final int ATTRS_24_INDEX_7;
  public static final int ATTRS_29_INDEX_33;
  public static final int ATTRS_74_INDEX_4;
  /**
   * ATTRS_79 holds 11 ids. Its constants run 0 to 4 and 6 to 10, so only ATTRS_79[5], which is
   * 2130968715, lacks a name.
   */
  public static final int ATTRS_79_INDEX_0;
  public static final int ATTRS_99_INDEX_2;
  /**
   * ATTRS_118 has 10 ids, and constants 0 through 9 name each one.
   */
  public static final int ATTRS_118_INDEX_0;
  public static final int ATTRS_130_INDEX_15;
  public static final int ATTRS_131_INDEX_1;
  public static final int ATTRS_24_INDEX_8;
  public static final int ATTRS_29_INDEX_34;
  public static final int ATTRS_74_INDEX_5;
  public static final int ATTRS_79_INDEX_1;
  public static final int ATTRS_99_INDEX_3;
  public static final int ATTRS_118_INDEX_1;
  public static final int ATTRS_130_INDEX_16;
  public static final int ATTRS_131_INDEX_2;
  public static final int ATTRS_24_INDEX_9;
  public static final int ATTRS_29_INDEX_35;
  public static final int ATTRS_74_INDEX_6;
  public static final int ATTRS_79_INDEX_2;
  public static final int ATTRS_99_INDEX_4;
  public static final int ATTRS_118_INDEX_2;
  public static final int ATTRS_130_INDEX_17;
  public static final int ATTRS_24_INDEX_10;
  public static final int ATTRS_29_INDEX_36;
  public static final int ATTRS_74_INDEX_7;
  public static final int ATTRS_79_INDEX_3;
  public static final int ATTRS_99_INDEX_5;
  public static final int ATTRS_118_INDEX_3;
  public static final int ATTRS_130_INDEX_18;
  public static final int ATTRS_24_INDEX_11;
  public static final int ATTRS_29_INDEX_37;
  public static final int ATTRS_74_INDEX_8;
  public static final int ATTRS_79_INDEX_4;
  public static final int ATTRS_99_INDEX_6;
  public static final int ATTRS_118_INDEX_4;
  public static final int ATTRS_130_INDEX_19;
  public static final int ATTRS_24_INDEX_12;
  /**
   * The ATTRS_29 constants skip position 38 (2130969516) and resume at 39, which selects
   * 2130969524. Position 41 is the group's last entry, 2130969698.
   */
  public static final int ATTRS_29_INDEX_39;
  public static final int ATTRS_74_INDEX_9;
  public static final int ATTRS_79_INDEX_6;
  public static final int ATTRS_99_INDEX_7;
  public static final int ATTRS_118_INDEX_5;
  public static final int ATTRS_130_INDEX_20;
  public static final int ATTRS_24_INDEX_13;
  public static final int ATTRS_29_INDEX_40;
  /**
   * ATTRS_48 is {2130968666, 2130968667}. ATTRS_50 holds only 2130968666, which is the same id as
   * ATTRS_48[0].
   */
  public static final int ATTRS_48_INDEX_0;
  public static final int ATTRS_74_INDEX_10;
  public static final int ATTRS_79_INDEX_7;
  public static final int ATTRS_99_INDEX_8;
  public static final int ATTRS_118_INDEX_6;
  public static final int ATTRS_130_INDEX_21;
  /**
   * ATTRS_11 has eight ids, and constants 0 through 7 name each one. ATTRS_11[3] is 2130968978.
   */
  public static final int ATTRS_11_INDEX_0;
  public static final int ATTRS_24_INDEX_14;
  public static final int ATTRS_29_INDEX_41;
  public static final int ATTRS_48_INDEX_1;
  public static final int ATTRS_74_INDEX_11;
  public static final int ATTRS_79_INDEX_8;
  public static final int ATTRS_99_INDEX_9;
  public static final int ATTRS_118_INDEX_7;
  public static final int ATTRS_130_INDEX_22;
  public static final int ATTRS_11_INDEX_1;
  public static final int ATTRS_24_INDEX_15;
  public static final int ATTRS_74_INDEX_12;
  public static final int ATTRS_79_INDEX_9;
  public static final int ATTRS_99_INDEX_10;
  public static final int ATTRS_118_INDEX_8;
  public static final int ATTRS_130_INDEX_23;
  public static final int ATTRS_11_INDEX_2;
  public static final int ATTRS_24_INDEX_16;
  public static final int ATTRS_74_INDEX_13;
  public static final int ATTRS_79_INDEX_10;
  public static final int ATTRS_99_INDEX_11;
  public static final int ATTRS_118_INDEX_9;
  public static final int ATTRS_130_INDEX_24;
  public static final int ATTRS_11_INDEX_3;
  public static final int ATTRS_24_INDEX_17;
  /**
   * ATTRS_50_INDEX_0 selects 2130968666, the single id of ATTRS_50.
   */
  public static final int ATTRS_50_INDEX_0;
  public static final int ATTRS_74_INDEX_14;
  public static final int ATTRS_99_INDEX_12;
  public static final int ATTRS_130_INDEX_25;
  public static final int ATTRS_11_INDEX_4;
  public static final int ATTRS_24_INDEX_18;
  /**
   * ATTRS_32 is {2130968783, 2130968786}, and both positions are named.
   */
  public static final int ATTRS_32_INDEX_0;
  public static final int ATTRS_74_INDEX_15;
  public static final int ATTRS_99_INDEX_13;
  public static final int ATTRS_130_INDEX_26;
  public static final int ATTRS_11_INDEX_5;
  public static final int ATTRS_24_INDEX_19;
  public static final int ATTRS_32_INDEX_1;
  public static final int ATTRS_74_INDEX_16;
  public static final int ATTRS_130_INDEX_27;
  public static final int ATTRS_11_INDEX_6;
  public static final int ATTRS_24_INDEX_20;
  /**
   * ATTRS_74[19] is 2130969584, [20] is 2130969585 and [21] is 2130969740, the last of its 22
   * entries.
   */
  public static final int ATTRS_74_INDEX_19;
  /**
   * ATTRS_82 is {2130968715, 2130969778}. Its position 1 holds the same id that ATTRS_125 holds at
   * position 0, so two different index values lead to one id depending on the group used.
   */
  public static final int ATTRS_82_INDEX_0;
  public static final int ATTRS_130_INDEX_28;
  public static final int ATTRS_11_INDEX_7;
  /**
   * ATTRS_33 is {2130968784, 2130969314, 2130969514}. Position 1 matches the only id of ATTRS_107.
   */
  public static final int ATTRS_33_INDEX_0;
  public static final int ATTRS_74_INDEX_20;
  public static final int ATTRS_82_INDEX_1;
  public static final int ATTRS_130_INDEX_29;
  public static final int ATTRS_33_INDEX_1;
  /**
   * ATTRS_54 has three ids, {16843017, 16843264, 2130969086}, and all three are named.
   */
  public static final int ATTRS_54_INDEX_0;
  public static final int ATTRS_74_INDEX_21;
  public static final int ATTRS_130_INDEX_30;
  public static final int ATTRS_33_INDEX_2;
  public static final int ATTRS_54_INDEX_1;
  /**
   * ATTRS_83 is {2130969516, 2130969524}, the same pair found at positions 7 and 8 of ATTRS_115.
   */
  public static final int ATTRS_83_INDEX_0;
  public static final int ATTRS_130_INDEX_31;
  /**
   * ATTRS_13 holds three ids, 2130969253 to 2130969255, and each has a constant.
   */
  public static final int ATTRS_13_INDEX_0;
  /**
   * This is the only constant for ATTRS_27, a 13-element group. It selects ATTRS_27[3], which is
   * 2130968719.
   */
  public static final int ATTRS_27_INDEX_3;
  public static final int ATTRS_54_INDEX_2;
  /**
   * ATTRS_75 is {2130968741, 2130969513, 2130969543}, and positions 0 to 2 are each named.
   */
  public static final int ATTRS_75_INDEX_0;
  public static final int ATTRS_83_INDEX_1;
  /**
   * ATTRS_125 holds only 2130969778, so index 0 is its sole valid position.
   */
  public static final int ATTRS_125_INDEX_0;
  public static final int ATTRS_130_INDEX_32;
  public static final int ATTRS_13_INDEX_1;
  public static final int ATTRS_34_INDEX_0;
  public static final int ATTRS_75_INDEX_1;
  public static final int ATTRS_130_INDEX_33;
  public static final int ATTRS_13_INDEX_2;
  public static final int ATTRS_34_INDEX_1;
  public static final int ATTRS_75_INDEX_2;
  public static final int ATTRS_130_INDEX_34;
  public static final int ATTRS_29_INDEX_0;
  public static final int ATTRS_34_INDEX_2;
  public static final int ATTRS_85_INDEX_0;
  /**
   * ATTRS_107 holds only 2130969314.
   */
  public static final int ATTRS_107_INDEX_0;
  public static final int ATTRS_130_INDEX_35;
  public static final int ATTRS_29_INDEX_1;
  public static final int ATTRS_34_INDEX_3;
  public static final int ATTRS_76_INDEX_1;
  public static final int ATTRS_85_INDEX_1;
  /**
   * ATTRS_128[0] is 16842901.
   */
  public static final int ATTRS_128_INDEX_0;
  public static final int ATTRS_130_INDEX_36;
  /**
   * Arrays are numbered 1 to 140 with no gaps. The number in an index constant's name is the
   * suffix of the array it indexes. Groups without any ATTRS_n_INDEX_i constant, such as ATTRS_1
   * with its 29 ids, expose only the array itself.
   */
  public static final int[] ATTRS_1;
  public static final int[] ATTRS_2;
  public static final int[] ATTRS_3;
  /**
   * ATTRS_4 is assigned a zero-length array, so no position in it is valid and no index constant
   * refers to it.
   */
  public static final int[] ATTRS_4;
  public static final int[] ATTRS_5;
  public static final int[] ATTRS_6;
  public static final int[] ATTRS_7;
  public static final int[] ATTRS_8;
  public static final int[] ATTRS_9;
  public static final int[] ATTRS_10;
  public static final int[] ATTRS_11;
  public static final int[] ATTRS_12;
  public static final int[] ATTRS_13;
  public static final int[] ATTRS_14;
  public static final int[] ATTRS_15;
  public static final int[] ATTRS_16;
  public static final int[] ATTRS_17;
  public static final int[] ATTRS_18;
  public static final int[] ATTRS_19;
  public static final int[] ATTRS_20;
  public static final int[] ATTRS_21;
  public static final int[] ATTRS_22;
  public static final int[] ATTRS_23;
  public static final int[] ATTRS_24;
  public static final int[] ATTRS_25;
  public static final int[] ATTRS_26;
  public static final int[] ATTRS_27;
  public static final int[] ATTRS_28;
  public static final int[] ATTRS_29;
  public static final int[] ATTRS_30;
  public static final int[] ATTRS_31;
  public static final int[] ATTRS_32;
  public static final int[] ATTRS_33;
  public static final int[] ATTRS_34;
  public static final int[] ATTRS_35;
  public static final int[] ATTRS_36;
  public static final int[] ATTRS_37;
  public static final int[] ATTRS_38;
  public static final int[] ATTRS_39;
  public static final int[] ATTRS_40;
  public static final int[] ATTRS_41;
  public static final int[] ATTRS_42;
  public static final int[] ATTRS_43;
  public static final int[] ATTRS_44;
  public static final int[] ATTRS_45;
  public static final int[] ATTRS_46;
  public static final int[] ATTRS_47;
  public static final int[] ATTRS_48;
  public static final int[] ATTRS_49;
  public static final int[] ATTRS_50;
  public static final int[] ATTRS_51;
  public static final int[] ATTRS_52;
  public static final int[] ATTRS_53;
  public static final int[] ATTRS_54;
  public static final int[] ATTRS_55;
  public static final int[] ATTRS_56;
  public static final int[] ATTRS_57;
  public static final int[] ATTRS_58;
  public static final int[] ATTRS_59;
  public static final int[] ATTRS_60;
  public static final int[] ATTRS_61;
  public static final int[] ATTRS_62;
  public static final int[] ATTRS_63;
  public static final int[] ATTRS_64;
  public static final int[] ATTRS_65;
  public static final int[] ATTRS_66;
  public static final int[] ATTRS_67;
  public static final int[] ATTRS_68;
  public static final int[] ATTRS_69;
  public static final int[] ATTRS_70;
  public static final int[] ATTRS_71;
  public static final int[] ATTRS_72;
  public static final int[] ATTRS_73;
  public static final int[] ATTRS_74;
  public static final int[] ATTRS_75;
  public static final int[] ATTRS_76;
  public static final int[] ATTRS_77;
  public static final int[] ATTRS_78;
  public static final int[] ATTRS_79;
  public static final int[] ATTRS_80;
  public static final int[] ATTRS_81;
  public static final int[] ATTRS_82;
  public static final int[] ATTRS_83;
  public static final int[] ATTRS_84;
  public static final int[] ATTRS_85;
  public static final int[] ATTRS_86;
  public static final int[] ATTRS_87;
  public static final int[] ATTRS_88;
  public static final int[] ATTRS_89;
  public static final int[] ATTRS_90;
  public static final int[] ATTRS_91;
  public static final int[] ATTRS_92;
  public static final int[] ATTRS_93;
  public static final int[] ATTRS_94;
  public static final int[] ATTRS_95;
  public static final int[] ATTRS_96;
  public static final int[] ATTRS_97;
  public static final int[] ATTRS_98;
  public static final int[] ATTRS_99;
  public static final int[] ATTRS_100;
  public static final int[] ATTRS_101;
  public static final int[] ATTRS_102;
  public static final int[] ATTRS_103;
  public static final int[] ATTRS_104;
  public static final int[] ATTRS_105;
  public static final int[] ATTRS_106;
  public static final int[] ATTRS_107;
  public static final int[] ATTRS_108;
  public static final int[] ATTRS_109;
  public static final int[] ATTRS_110;
  public static final int[] ATTRS_111;
  public static final int[] ATTRS_112;
  public static final int[] ATTRS_113;
  public static final int[] ATTRS_114;
  public static final int[] ATTRS_115;
  public static final int[] ATTRS_116;
  public static final int[] ATTRS_117;
  public static final int[] ATTRS_118;
  public static final int[] ATTRS_119;
  public static final int[] ATTRS_120;
  public static final int[] ATTRS_121;
  public static final int[] ATTRS_122;
  public static final int[] ATTRS_123;
  public static final int[] ATTRS_124;
  public static final int[] ATTRS_125;
  public static final int[] ATTRS_126;
  public static final int[] ATTRS_127;
  public static final int[] ATTRS_128;
  public static final int[] ATTRS_129;
  public static final int[] ATTRS_130;
  public static final int[] ATTRS_131;
  public static final int[] ATTRS_132;
  public static final int[] ATTRS_133;
  public static final int[] ATTRS_134;
  public static final int[] ATTRS_135;
  public static final int[] ATTRS_136;
  public static final int[] ATTRS_137;
  public static final int[] ATTRS_138;
  public static final int[] ATTRS_139;
  public static final int[] ATTRS_140;

  static {
    // Because every field is assigned here instead of at its declaration, none of them is a
    // constant variable in the Java sense. Other classes read the values at run time when this
    // class initializes, and the int fields cannot serve as switch case labels. The assignments
    // are independent of each other, so their order inside this block does not matter.
    ATTRS_29_INDEX_3 = 3;
    ATTRS_34_INDEX_4 = 4;
    ATTRS_76_INDEX_2 = 2;
    ATTRS_85_INDEX_2 = 2;
    ATTRS_128_INDEX_1 = 1;
    ATTRS_130_INDEX_37 = 37;
    ATTRS_29_INDEX_4 = 4;
    ATTRS_34_INDEX_5 = 5;
    ATTRS_76_INDEX_3 = 3;
    ATTRS_128_INDEX_2 = 2;
    ATTRS_130_INDEX_38 = 38;
    ATTRS_29_INDEX_5 = 5;
    ATTRS_34_INDEX_6 = 6;
    ATTRS_76_INDEX_4 = 4;
    ATTRS_86_INDEX_0 = 0;
    ATTRS_128_INDEX_3 = 3;
    ATTRS_130_INDEX_39 = 39;
    ATTRS_29_INDEX_6 = 6;
    ATTRS_34_INDEX_7 = 7;
    ATTRS_76_INDEX_6 = 6;
    ATTRS_86_INDEX_1 = 1;
    ATTRS_128_INDEX_4 = 4;
    ATTRS_130_INDEX_40 = 40;
    ATTRS_29_INDEX_7 = 7;
    ATTRS_34_INDEX_8 = 8;
    ATTRS_76_INDEX_7 = 7;
    ATTRS_86_INDEX_2 = 2;
    ATTRS_112_INDEX_0 = 0;
    ATTRS_128_INDEX_5 = 5;
    ATTRS_130_INDEX_41 = 41;
    ATTRS_20_INDEX_0 = 0;
    ATTRS_29_INDEX_8 = 8;
    ATTRS_34_INDEX_9 = 9;
    ATTRS_76_INDEX_8 = 8;
    ATTRS_128_INDEX_6 = 6;
    ATTRS_130_INDEX_42 = 42;
    ATTRS_20_INDEX_1 = 1;
    ATTRS_29_INDEX_9 = 9;
    ATTRS_34_INDEX_10 = 10;
    ATTRS_76_INDEX_9 = 9;
    ATTRS_128_INDEX_7 = 7;
    ATTRS_130_INDEX_43 = 43;
    ATTRS_20_INDEX_2 = 2;
    ATTRS_29_INDEX_10 = 10;
    ATTRS_34_INDEX_11 = 11;
    ATTRS_88_INDEX_0 = 0;
    ATTRS_114_INDEX_0 = 0;
    ATTRS_128_INDEX_8 = 8;
    ATTRS_130_INDEX_44 = 44;
    ATTRS_20_INDEX_3 = 3;
    ATTRS_29_INDEX_11 = 11;
    ATTRS_34_INDEX_12 = 12;
    ATTRS_77_INDEX_0 = 0;
    ATTRS_88_INDEX_1 = 1;
    ATTRS_114_INDEX_1 = 1;
    ATTRS_128_INDEX_9 = 9;
    ATTRS_130_INDEX_45 = 45;
    ATTRS_20_INDEX_4 = 4;
    ATTRS_29_INDEX_12 = 12;
    ATTRS_34_INDEX_13 = 13;
    ATTRS_77_INDEX_1 = 1;
    ATTRS_88_INDEX_2 = 2;
    ATTRS_114_INDEX_2 = 2;
    ATTRS_128_INDEX_10 = 10;
    ATTRS_130_INDEX_46 = 46;
    ATTRS_20_INDEX_5 = 5;
    ATTRS_29_INDEX_13 = 13;
    ATTRS_34_INDEX_14 = 14;
    ATTRS_77_INDEX_2 = 2;
    ATTRS_88_INDEX_3 = 3;
    ATTRS_114_INDEX_3 = 3;
    ATTRS_128_INDEX_12 = 12;
    ATTRS_130_INDEX_47 = 47;
    ATTRS_20_INDEX_6 = 6;
    ATTRS_29_INDEX_14 = 14;
    ATTRS_34_INDEX_15 = 15;
    ATTRS_77_INDEX_3 = 3;
    ATTRS_88_INDEX_4 = 4;
    ATTRS_114_INDEX_4 = 4;
    ATTRS_128_INDEX_14 = 14;
    ATTRS_130_INDEX_48 = 48;
    ATTRS_20_INDEX_7 = 7;
    ATTRS_29_INDEX_15 = 15;
    ATTRS_34_INDEX_16 = 16;
    ATTRS_77_INDEX_4 = 4;
    ATTRS_114_INDEX_5 = 5;
    ATTRS_130_INDEX_49 = 49;
    ATTRS_20_INDEX_8 = 8;
    ATTRS_29_INDEX_16 = 16;
    ATTRS_34_INDEX_17 = 17;
    ATTRS_71_INDEX_0 = 0;
    ATTRS_77_INDEX_5 = 5;
    ATTRS_114_INDEX_6 = 6;
    ATTRS_129_INDEX_0 = 0;
    ATTRS_130_INDEX_50 = 50;
    ATTRS_20_INDEX_9 = 9;
    ATTRS_29_INDEX_17 = 17;
    ATTRS_34_INDEX_18 = 18;
    ATTRS_71_INDEX_1 = 1;
    ATTRS_77_INDEX_6 = 6;
    ATTRS_114_INDEX_7 = 7;
    ATTRS_130_INDEX_51 = 51;
    ATTRS_20_INDEX_10 = 10;
    ATTRS_29_INDEX_18 = 18;
    ATTRS_34_INDEX_19 = 19;
    ATTRS_71_INDEX_2 = 2;
    ATTRS_77_INDEX_7 = 7;
    ATTRS_114_INDEX_8 = 8;
    ATTRS_130_INDEX_0 = 0;
    ATTRS_130_INDEX_52 = 52;
    ATTRS_20_INDEX_11 = 11;
    ATTRS_29_INDEX_19 = 19;
    ATTRS_34_INDEX_20 = 20;
    ATTRS_71_INDEX_3 = 3;
    ATTRS_77_INDEX_8 = 8;
    ATTRS_114_INDEX_9 = 9;
    ATTRS_130_INDEX_1 = 1;
    ATTRS_130_INDEX_53 = 53;
    ATTRS_29_INDEX_20 = 20;
    ATTRS_34_INDEX_21 = 21;
    ATTRS_77_INDEX_9 = 9;
    ATTRS_130_INDEX_2 = 2;
    ATTRS_130_INDEX_54 = 54;
    ATTRS_29_INDEX_21 = 21;
    ATTRS_34_INDEX_22 = 22;
    ATTRS_115_INDEX_0 = 0;
    ATTRS_130_INDEX_3 = 3;
    ATTRS_130_INDEX_55 = 55;
    ATTRS_29_INDEX_22 = 22;
    ATTRS_34_INDEX_23 = 23;
    ATTRS_73_INDEX_0 = 0;
    ATTRS_78_INDEX_0 = 0;
    ATTRS_115_INDEX_1 = 1;
    ATTRS_130_INDEX_4 = 4;
    ATTRS_130_INDEX_56 = 56;
    ATTRS_23_INDEX_0 = 0;
    ATTRS_29_INDEX_23 = 23;
    ATTRS_73_INDEX_1 = 1;
    ATTRS_78_INDEX_1 = 1;
    ATTRS_115_INDEX_2 = 2;
    ATTRS_130_INDEX_5 = 5;
    ATTRS_130_INDEX_59 = 59;
    ATTRS_23_INDEX_1 = 1;
    ATTRS_29_INDEX_24 = 24;
    ATTRS_35_INDEX_0 = 0;
    ATTRS_73_INDEX_2 = 2;
    ATTRS_78_INDEX_2 = 2;
    ATTRS_115_INDEX_3 = 3;
    ATTRS_130_INDEX_6 = 6;
    ATTRS_130_INDEX_60 = 60;
    ATTRS_29_INDEX_25 = 25;
    ATTRS_35_INDEX_1 = 1;
    ATTRS_73_INDEX_3 = 3;
    ATTRS_78_INDEX_3 = 3;
    ATTRS_98_INDEX_0 = 0;
    ATTRS_115_INDEX_4 = 4;
    ATTRS_130_INDEX_7 = 7;
    ATTRS_130_INDEX_61 = 61;
    ATTRS_24_INDEX_0 = 0;
    ATTRS_29_INDEX_26 = 26;
    ATTRS_73_INDEX_4 = 4;
    ATTRS_78_INDEX_4 = 4;
    ATTRS_98_INDEX_1 = 1;
    ATTRS_115_INDEX_5 = 5;
    ATTRS_130_INDEX_8 = 8;
    ATTRS_130_INDEX_62 = 62;
    ATTRS_24_INDEX_1 = 1;
    ATTRS_29_INDEX_27 = 27;
    ATTRS_73_INDEX_5 = 5;
    ATTRS_78_INDEX_5 = 5;
    ATTRS_98_INDEX_2 = 2;
    ATTRS_115_INDEX_6 = 6;
    ATTRS_130_INDEX_9 = 9;
    ATTRS_130_INDEX_63 = 63;
    ATTRS_24_INDEX_2 = 2;
    ATTRS_29_INDEX_28 = 28;
    ATTRS_78_INDEX_6 = 6;
    ATTRS_98_INDEX_3 = 3;
    ATTRS_115_INDEX_9 = 9;
    ATTRS_130_INDEX_10 = 10;
    ATTRS_130_INDEX_64 = 64;
    ATTRS_24_INDEX_3 = 3;
    ATTRS_29_INDEX_29 = 29;
    ATTRS_74_INDEX_0 = 0;
    ATTRS_78_INDEX_7 = 7;
    ATTRS_98_INDEX_4 = 4;
    ATTRS_115_INDEX_10 = 10;
    ATTRS_130_INDEX_11 = 11;
    ATTRS_130_INDEX_65 = 65;
    ATTRS_24_INDEX_4 = 4;
    ATTRS_29_INDEX_30 = 30;
    ATTRS_74_INDEX_1 = 1;
    ATTRS_78_INDEX_11 = 11;
    ATTRS_130_INDEX_12 = 12;
    ATTRS_130_INDEX_66 = 66;
    ATTRS_24_INDEX_5 = 5;
    ATTRS_29_INDEX_31 = 31;
    ATTRS_74_INDEX_2 = 2;
    ATTRS_78_INDEX_12 = 12;
    ATTRS_99_INDEX_0 = 0;
    ATTRS_130_INDEX_13 = 13;
    ATTRS_24_INDEX_6 = 6;
    ATTRS_29_INDEX_32 = 32;
    ATTRS_74_INDEX_3 = 3;
    ATTRS_99_INDEX_1 = 1;
    ATTRS_130_INDEX_14 = 14;
    ATTRS_131_INDEX_0 = 0;
    ATTRS_24_INDEX_7 = 7;
    ATTRS_29_INDEX_33 = 33;
    ATTRS_74_INDEX_4 = 4;
    ATTRS_79_INDEX_0 = 0;
    ATTRS_99_INDEX_2 = 2;
    ATTRS_118_INDEX_0 = 0;
    ATTRS_130_INDEX_15 = 15;
    ATTRS_131_INDEX_1 = 1;
    ATTRS_24_INDEX_8 = 8;
    ATTRS_29_INDEX_34 = 34;
    ATTRS_74_INDEX_5 = 5;
    ATTRS_79_INDEX_1 = 1;
    ATTRS_99_INDEX_3 = 3;
    ATTRS_118_INDEX_1 = 1;
    ATTRS_130_INDEX_16 = 16;
    ATTRS_131_INDEX_2 = 2;
    ATTRS_24_INDEX_9 = 9;
    ATTRS_29_INDEX_35 = 35;
    ATTRS_74_INDEX_6 = 6;
    ATTRS_79_INDEX_2 = 2;
    ATTRS_99_INDEX_4 = 4;
    ATTRS_118_INDEX_2 = 2;
    ATTRS_130_INDEX_17 = 17;
    ATTRS_24_INDEX_10 = 10;
    ATTRS_29_INDEX_36 = 36;
    ATTRS_74_INDEX_7 = 7;
    ATTRS_79_INDEX_3 = 3;
    ATTRS_99_INDEX_5 = 5;
    ATTRS_118_INDEX_3 = 3;
    ATTRS_130_INDEX_18 = 18;
    ATTRS_24_INDEX_11 = 11;
    ATTRS_29_INDEX_37 = 37;
    ATTRS_74_INDEX_8 = 8;
    ATTRS_79_INDEX_4 = 4;
    ATTRS_99_INDEX_6 = 6;
    ATTRS_118_INDEX_4 = 4;
    ATTRS_130_INDEX_19 = 19;
    ATTRS_24_INDEX_12 = 12;
    ATTRS_29_INDEX_39 = 39;
    ATTRS_74_INDEX_9 = 9;
    ATTRS_79_INDEX_6 = 6;
    ATTRS_99_INDEX_7 = 7;
    ATTRS_118_INDEX_5 = 5;
    ATTRS_130_INDEX_20 = 20;
    ATTRS_24_INDEX_13 = 13;
    ATTRS_29_INDEX_40 = 40;
    ATTRS_48_INDEX_0 = 0;
    ATTRS_74_INDEX_10 = 10;
    ATTRS_79_INDEX_7 = 7;
    ATTRS_99_INDEX_8 = 8;
    ATTRS_118_INDEX_6 = 6;
    ATTRS_130_INDEX_21 = 21;
    ATTRS_11_INDEX_0 = 0;
    ATTRS_24_INDEX_14 = 14;
    ATTRS_29_INDEX_41 = 41;
    ATTRS_48_INDEX_1 = 1;
    ATTRS_74_INDEX_11 = 11;
    ATTRS_79_INDEX_8 = 8;
    ATTRS_99_INDEX_9 = 9;
    ATTRS_118_INDEX_7 = 7;
    ATTRS_130_INDEX_22 = 22;
    ATTRS_11_INDEX_1 = 1;
    ATTRS_24_INDEX_15 = 15;
    ATTRS_74_INDEX_12 = 12;
    ATTRS_79_INDEX_9 = 9;
    ATTRS_99_INDEX_10 = 10;
    ATTRS_118_INDEX_8 = 8;
    ATTRS_130_INDEX_23 = 23;
    ATTRS_11_INDEX_2 = 2;
    ATTRS_24_INDEX_16 = 16;
    ATTRS_74_INDEX_13 = 13;
    ATTRS_79_INDEX_10 = 10;
    ATTRS_99_INDEX_11 = 11;
    ATTRS_118_INDEX_9 = 9;
    ATTRS_130_INDEX_24 = 24;
    ATTRS_11_INDEX_3 = 3;
    ATTRS_24_INDEX_17 = 17;
    ATTRS_50_INDEX_0 = 0;
    ATTRS_74_INDEX_14 = 14;
    ATTRS_99_INDEX_12 = 12;
    ATTRS_130_INDEX_25 = 25;
    ATTRS_11_INDEX_4 = 4;
    ATTRS_24_INDEX_18 = 18;
    ATTRS_32_INDEX_0 = 0;
    ATTRS_74_INDEX_15 = 15;
    ATTRS_99_INDEX_13 = 13;
    ATTRS_130_INDEX_26 = 26;
    ATTRS_11_INDEX_5 = 5;
    ATTRS_24_INDEX_19 = 19;
    ATTRS_32_INDEX_1 = 1;
    ATTRS_74_INDEX_16 = 16;
    ATTRS_130_INDEX_27 = 27;
    ATTRS_11_INDEX_6 = 6;
    ATTRS_24_INDEX_20 = 20;
    ATTRS_74_INDEX_19 = 19;
    ATTRS_82_INDEX_0 = 0;
    ATTRS_130_INDEX_28 = 28;
    ATTRS_11_INDEX_7 = 7;
    ATTRS_33_INDEX_0 = 0;
    ATTRS_74_INDEX_20 = 20;
    ATTRS_82_INDEX_1 = 1;
    ATTRS_130_INDEX_29 = 29;
    ATTRS_33_INDEX_1 = 1;
    ATTRS_54_INDEX_0 = 0;
    ATTRS_74_INDEX_21 = 21;
    ATTRS_130_INDEX_30 = 30;
    ATTRS_33_INDEX_2 = 2;
    ATTRS_54_INDEX_1 = 1;
    ATTRS_83_INDEX_0 = 0;
    ATTRS_130_INDEX_31 = 31;
    ATTRS_13_INDEX_0 = 0;
    ATTRS_27_INDEX_3 = 3;
    ATTRS_54_INDEX_2 = 2;
    ATTRS_75_INDEX_0 = 0;
    ATTRS_83_INDEX_1 = 1;
    ATTRS_125_INDEX_0 = 0;
    ATTRS_130_INDEX_32 = 32;
    ATTRS_13_INDEX_1 = 1;
    ATTRS_34_INDEX_0 = 0;
    ATTRS_75_INDEX_1 = 1;
    ATTRS_130_INDEX_33 = 33;
    ATTRS_13_INDEX_2 = 2;
    ATTRS_34_INDEX_1 = 1;
    ATTRS_75_INDEX_2 = 2;
    ATTRS_130_INDEX_34 = 34;
    ATTRS_29_INDEX_0 = 0;
    ATTRS_34_INDEX_2 = 2;
    ATTRS_85_INDEX_0 = 0;
    ATTRS_107_INDEX_0 = 0;
    ATTRS_130_INDEX_35 = 35;
    ATTRS_29_INDEX_1 = 1;
    ATTRS_34_INDEX_3 = 3;
    ATTRS_76_INDEX_1 = 1;
    ATTRS_85_INDEX_1 = 1;
    ATTRS_128_INDEX_0 = 0;
    ATTRS_130_INDEX_36 = 36;
    // ATTRS_1 has 29 ids. Its first two, 2130968645 and 2130968652, are also the first two of
    // ATTRS_5.
    ATTRS_1 = new int[] {2130968645, 2130968652, 2130968653, 2130968872, 2130968873, 2130968874, 2130968875, 2130968876,
        2130968877, 2130968915, 2130968936, 2130968937, 2130968978, 2130969096, 2130969103, 2130969109,
        2130969110, 2130969114, 2130969133, 2130969155, 2130969278, 2130969405, 2130969460, 2130969468,
        2130969469, 2130969592, 2130969596, 2130969725, 2130969739};
    ATTRS_2 = new int[] {16842931};
    ATTRS_3 = new int[] {16843071};
    // Like ATTRS_14, this is an empty group. An empty array is assigned so that the field is never
    // null.
    ATTRS_4 = new int[0];
    ATTRS_5 = new int[] {2130968645, 2130968652, 2130968794, 2130969096, 2130969596, 2130969739};
    ATTRS_6 = new int[] {2130969004, 2130969139};
    ATTRS_7 = new int[] {16842994, 2130968708, 2130968711, 2130969267, 2130969268, 2130969400, 2130969535, 2130969541};
    // ATTRS_8 and ATTRS_121 receive separate arrays with equal contents, six ids from 16843036 to
    // 16843533. Changing one does not change the other.
    ATTRS_8 = new int[] {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    ATTRS_9 = new int[] {16842960, 16843161};
    ATTRS_10 = new int[] {16843161, 16843849, 16843850, 16843851};
    ATTRS_11 = new int[] {16842964, 16843919, 16844096, 2130968978, 2130969005, 2130969257, 2130969258, 2130969582};
    ATTRS_12 = new int[] {2130969573, 2130969574, 2130969578, 2130969579};
    ATTRS_13 = new int[] {2130969253, 2130969254, 2130969255};
    // ATTRS_14 is a second zero-length group, a distinct array object from ATTRS_4.
    ATTRS_14 = new int[0];
    ATTRS_15 = new int[] {16843033, 2130969563, 2130969723, 2130969724};
    ATTRS_16 = new int[] {16843074, 2130969719, 2130969720, 2130969721};
    ATTRS_17 = new int[] {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    ATTRS_18 = new int[] {16842804, 2130968639, 2130968640, 2130968641, 2130968642, 2130968643, 2130968959, 2130968960,
        2130968961, 2130968962, 2130968964, 2130968965, 2130968966, 2130968967, 2130968982, 2130969038,
        2130969074, 2130969083, 2130969181, 2130969260, 2130969638, 2130969693};
    ATTRS_19 = new int[] {16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584,
        2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593,
        2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601,
        2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609,
        2130968610, 2130968611, 2130968616, 2130968618, 2130968619, 2130968620, 2130968621, 2130968638,
        2130968681, 2130968700, 2130968701, 2130968702, 2130968703, 2130968704, 2130968713, 2130968714,
        2130968740, 2130968751, 2130968807, 2130968808, 2130968809, 2130968811, 2130968812, 2130968813,
        2130968814, 2130968832, 2130968834, 2130968845, 2130968887, 2130968933, 2130968934, 2130968935,
        2130968939, 2130968944, 2130968971, 2130968972, 2130968975, 2130968976, 2130968977, 2130969109,
        2130969127, 2130969263, 2130969264, 2130969265, 2130969266, 2130969269, 2130969270, 2130969271,
        2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969431, 2130969432,
        2130969433, 2130969459, 2130969461, 2130969476, 2130969478, 2130969479, 2130969480, 2130969506,
        2130969510, 2130969511, 2130969512, 2130969551, 2130969552, 2130969603, 2130969661, 2130969663,
        2130969664, 2130969665, 2130969667, 2130969668, 2130969669, 2130969670, 2130969681, 2130969682,
        2130969742, 2130969743, 2130969745, 2130969746, 2130969782, 2130969796, 2130969797, 2130969798,
        2130969799, 2130969800, 2130969801, 2130969802, 2130969803, 2130969804, 2130969805};
    ATTRS_20 = new int[] {2130968646, 2130968656, 2130968657, 2130968659, 2130968660, 2130968661, 2130969111, 2130969112,
        2130969331, 2130969412, 2130969780, 2130969781};
    ATTRS_21 = new int[] {16843065, 2130969101, 2130969134, 2130969344, 2130969528, 2130969530, 2130969754, 2130969757,
        2130969762};
    ATTRS_22 = new int[] {2130968654, 2130968978, 2130969022, 2130969023, 2130969024, 2130969025, 2130969026, 2130969027,
        2130969028, 2130969104, 2130969339, 2130969404, 2130969424, 2130969426, 2130969427, 2130969490};
    ATTRS_23 = new int[] {16843072, 2130969149};
    ATTRS_24 = new int[] {16843039, 16843040, 16843840, 2130968654, 2130968668, 2130968669, 2130968670, 2130968671,
        2130968672, 2130968674, 2130968675, 2130968676, 2130969089, 2130969283, 2130969284, 2130969285,
        2130969424, 2130969426, 2130969427, 2130969430, 2130969516, 2130969524};
    ATTRS_25 = new int[] {2130968622};
    ATTRS_26 = new int[] {2130969475, 2130969527};
    ATTRS_27 = new int[] {16843071, 16843072, 2130968717, 2130968718, 2130968719, 2130968721, 2130968722, 2130968723,
        2130968878, 2130968879, 2130968881, 2130968882, 2130968884};
    ATTRS_28 = new int[] {16843016, 2130968737, 2130968738, 2130968739};
    // ATTRS_29 has 42 ids at positions 0 to 41. Its index constants are 0 to 37 and 39 to 41, so
    // any edit to this list must be mirrored in those constants.
    ATTRS_29 = new int[] {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968743, 2130968744,
        2130968748, 2130968749, 2130968752, 2130968753, 2130968754, 2130968756, 2130968757, 2130968758,
        2130968759, 2130968760, 2130968761, 2130968762, 2130968767, 2130968768, 2130968769, 2130968771,
        2130968787, 2130968788, 2130968789, 2130968790, 2130968791, 2130968792, 2130968793, 2130968992,
        2130969102, 2130969115, 2130969119, 2130969493, 2130969516, 2130969524, 2130969532, 2130969683,
        2130969698};
    ATTRS_30 = new int[] {2130968742, 2130968763, 2130968764, 2130968765, 2130969513, 2130969542, 2130969543};
    ATTRS_31 = new int[] {2130969135, 2130969137, 2130969138};
    ATTRS_32 = new int[] {2130968783, 2130968786};
    ATTRS_33 = new int[] {2130968784, 2130969314, 2130969514};
    // ATTRS_34 holds 24 ids. Each of positions 0 to 23 has an ATTRS_34_INDEX constant, so any
    // reordering here changes what every one of them selects.
    ATTRS_34 = new int[] {2130968798, 2130968799, 2130968800, 2130968885, 2130969007, 2130969008, 2130969009, 2130969010,
        2130969011, 2130969012, 2130969013, 2130969014, 2130969021, 2130969085, 2130969334, 2130969501,
        2130969503, 2130969583, 2130969725, 2130969727, 2130969728, 2130969735, 2130969738, 2130969741};
    ATTRS_35 = new int[] {2130969191, 2130969192};
    ATTRS_36 = new int[] {16843173, 16843551, 16844359, 2130968623, 2130969177};
    ATTRS_37 = new int[] {16843015, 2130968705, 2130968715, 2130968716};
    ATTRS_38 = new int[] {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
        16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
        16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968627, 2130968628,
        2130968663, 2130968664, 2130968665, 2130968736, 2130968867, 2130968868, 2130968958, 2130969054,
        2130969055, 2130969056, 2130969057, 2130969058, 2130969059, 2130969060, 2130969061, 2130969062,
        2130969063, 2130969064, 2130969065, 2130969066, 2130969068, 2130969069, 2130969070, 2130969071,
        2130969072, 2130969092, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198,
        2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206,
        2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214,
        2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222,
        2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230,
        2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238,
        2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247,
        2130969248, 2130969251, 2130969256, 2130969394, 2130969395, 2130969439, 2130969446, 2130969452,
        2130969470, 2130969471, 2130969472, 2130969765, 2130969767, 2130969769, 2130969787};
    ATTRS_39 = new int[] {16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
        16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
        16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968663, 2130968664, 2130968665,
        2130968736, 2130968775, 2130968776, 2130968777, 2130968778, 2130968779, 2130968864, 2130968867,
        2130968868, 2130969054, 2130969055, 2130969056, 2130969057, 2130969058, 2130969059, 2130969060,
        2130969061, 2130969062, 2130969063, 2130969064, 2130969065, 2130969066, 2130969068, 2130969069,
        2130969070, 2130969071, 2130969072, 2130969092, 2130969185, 2130969193, 2130969194, 2130969195,
        2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203,
        2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211,
        2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219,
        2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227,
        2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235,
        2130969236, 2130969237, 2130969238, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244,
        2130969245, 2130969246, 2130969247, 2130969248, 2130969251, 2130969252, 2130969256};
    ATTRS_40 = new int[] {2130968870, 2130969451};
    ATTRS_41 = new int[] {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
        16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
        16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
        2130968627, 2130968628, 2130968663, 2130968664, 2130968665, 2130968736, 2130968863, 2130968867,
        2130968868, 2130968931, 2130968958, 2130969054, 2130969055, 2130969056, 2130969057, 2130969058,
        2130969059, 2130969060, 2130969061, 2130969062, 2130969063, 2130969064, 2130969065, 2130969066,
        2130969068, 2130969069, 2130969070, 2130969071, 2130969072, 2130969092, 2130969193, 2130969194,
        2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202,
        2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210,
        2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219,
        2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227,
        2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969235, 2130969236,
        2130969237, 2130969238, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245,
        2130969246, 2130969247, 2130969248, 2130969251, 2130969256, 2130969394, 2130969395, 2130969439,
        2130969446, 2130969452, 2130969472, 2130969767, 2130969769};
    ATTRS_42 = new int[] {2130969176, 2130969581};
    ATTRS_43 = new int[] {16842931, 2130969188, 2130969189, 2130969190, 2130969239, 2130969249, 2130969250};
    ATTRS_44 = new int[] {2130968636, 2130968909, 2130968910, 2130968911, 2130968912, 2130968913, 2130968914, 2130968916,
        2130968917, 2130968918, 2130969341};
    ATTRS_45 = new int[] {2130968634, 2130968635, 2130968662, 2130968806, 2130968963, 2130969088, 2130969550, 2130969704};
    ATTRS_46 = new int[] {2130968978};
    ATTRS_47 = new int[] {2130968797, 2130968978, 2130969015, 2130969102, 2130969532, 2130969536};
    ATTRS_48 = new int[] {2130968666, 2130968667};
    ATTRS_49 = new int[] {16842766, 2130968654, 2130968655, 2130968680, 2130968978, 2130968992, 2130969029, 2130969030,
        2130969102, 2130969113, 2130969333, 2130969466, 2130969493, 2130969516, 2130969524, 2130969532,
        2130969777};
    ATTRS_50 = new int[] {2130968666};
    ATTRS_51 = new int[] {2130969166, 2130969261};
    ATTRS_52 = new int[] {2130969075, 2130969076, 2130969077, 2130969078, 2130969079, 2130969080, 2130969081};
    ATTRS_53 = new int[] {16844082, 16844083, 16844095, 16844143, 16844144, 2130969073, 2130969082, 2130969083, 2130969084,
        2130969774};
    ATTRS_54 = new int[] {16843017, 16843264, 2130969086};
    ATTRS_55 = new int[] {16842755, 16842960, 16842961};
    ATTRS_56 = new int[] {16842755, 16842961};
    ATTRS_57 = new int[] {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
        16844049, 16844050, 16844051};
    ATTRS_58 = new int[] {16843173, 16844052};
    ATTRS_59 = new int[] {2130968625, 2130968677, 2130968699, 2130968886, 2130968906, 2130969128, 2130969129, 2130969130,
        2130969131, 2130969422, 2130969495, 2130969496, 2130969498, 2130969789};
    ATTRS_60 = new int[] {2130969283, 2130969284, 2130969285, 2130969424, 2130969426, 2130969427, 2130969430};
    ATTRS_61 = new int[] {16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
        16843560, 16843770, 16843840, 2130968908, 2130969087, 2130969394, 2130969396, 2130969765, 2130969767,
        2130969769};
    ATTRS_62 = new int[] {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
        16843840, 2130968908, 2130969087, 2130969394, 2130969396, 2130969767, 2130969769, 2130969791,
        2130969792, 2130969793, 2130969794, 2130969795};
    ATTRS_63 = new int[] {2130968908, 2130968958, 2130969087, 2130969174, 2130969396, 2130969439, 2130969441, 2130969442,
        2130969443, 2130969444, 2130969544, 2130969767};
    ATTRS_64 = new int[] {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
        16843840, 2130968908, 2130969087, 2130969394, 2130969396, 2130969767, 2130969769, 2130969790,
        2130969791, 2130969792, 2130969793, 2130969794};
    ATTRS_65 = new int[] {2130969087, 2130969396, 2130969397, 2130969398, 2130969414, 2130969416, 2130969417, 2130969771,
        2130969772, 2130969773, 2130969784, 2130969785, 2130969786};
    ATTRS_66 = new int[] {16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
        2130968663, 2130968664, 2130968665, 2130968736, 2130968867, 2130968868, 2130969092, 2130969193,
        2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201,
        2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209,
        2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217,
        2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225,
        2130969226, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234,
        2130969235, 2130969236, 2130969237, 2130969238, 2130969240, 2130969241, 2130969242, 2130969243,
        2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969251, 2130969256, 2130969332,
        2130969336, 2130969343, 2130969347};
    ATTRS_67 = new int[] {16842927, 16842948, 16843046, 16843047, 16843048, 2130968937, 2130968942, 2130969337, 2130969531};
    ATTRS_68 = new int[] {16842931, 16842996, 16842997, 16843137};
    ATTRS_69 = new int[] {2130969132, 2130969136};
    ATTRS_70 = new int[] {16843436, 16843437};
    ATTRS_71 = new int[] {2130968647, 2130968648, 2130968649, 2130968650};
    ATTRS_72 = new int[] {2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291};
    ATTRS_73 = new int[] {16843296, 16843916, 2130969537, 2130969538, 2130969539, 2130969540};
    ATTRS_74 = new int[] {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968654, 2130968655, 2130968894,
        2130968978, 2130969114, 2130969116, 2130969117, 2130969118, 2130969120, 2130969121, 2130969493,
        2130969516, 2130969524, 2130969584, 2130969585, 2130969740};
    ATTRS_75 = new int[] {2130968741, 2130969513, 2130969543};
    ATTRS_76 = new int[] {16843277, 2130968921, 2130968922, 2130968923, 2130968924, 2130969410, 2130969477, 2130969806,
        2130969807, 2130969808};
    ATTRS_77 = new int[] {16843191, 16843192, 16843193, 16843194, 2130969147, 2130969159, 2130969160, 2130969167,
        2130969168, 2130969172};
    ATTRS_78 = new int[] {16843237, 2130968720, 2130968743, 2130968745, 2130968746, 2130968747, 2130968748, 2130969493,
        2130969516, 2130969524, 2130969575, 2130969584, 2130969585};
    ATTRS_79 = new int[] {16843015, 2130968705, 2130968707, 2130968709, 2130968710, 2130968715, 2130968735, 2130968750,
        2130968994, 2130969000, 2130969778};
    ATTRS_80 = new int[] {2130969576, 2130969577};
    ATTRS_81 = new int[] {2130968938, 2130968940, 2130968941, 2130968943, 2130969182};
    ATTRS_82 = new int[] {2130968715, 2130969778};
    ATTRS_83 = new int[] {2130969516, 2130969524};
    ATTRS_84 = new int[] {2130969707, 2130969708, 2130969709, 2130969758, 2130969759, 2130969760};
    ATTRS_85 = new int[] {16843958, 16844159, 2130969260};
    ATTRS_86 = new int[] {16842804, 16844159, 2130969260};
    ATTRS_87 = new int[] {2130968785, 2130969175};
    ATTRS_88 = new int[] {2130969279, 2130969281, 2130969404, 2130969593, 2130969726};
    ATTRS_89 = new int[] {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    ATTRS_90 = new int[] {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
        16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968624, 2130968871,
        2130969120, 2130969121, 2130969413, 2130969529, 2130969748};
    ATTRS_91 = new int[] {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969465, 2130969586};
    ATTRS_92 = new int[] {2130969348, 2130969349, 2130969350, 2130969351, 2130969352, 2130969353};
    ATTRS_93 = new int[] {2130968627, 2130968628, 2130968958, 2130969393, 2130969395, 2130969439, 2130969470, 2130969471,
        2130969472, 2130969767};
    ATTRS_94 = new int[] {2130969415, 2130969418};
    ATTRS_95 = new int[] {2130968631, 2130968907, 2130969185, 2130969354, 2130969394, 2130969533};
    ATTRS_96 = new int[] {2130968925, 2130969186};
    ATTRS_97 = new int[] {2130969635, 2130969636, 2130969637};
    ATTRS_98 = new int[] {16843093, 16843097, 16843173, 2130969282, 2130969516};
    ATTRS_99 = new int[] {2130968654, 2130968978, 2130969145, 2130969146, 2130969151, 2130969152, 2130969156, 2130969157,
        2130969158, 2130969170, 2130969171, 2130969172, 2130969180, 2130969338};
    ATTRS_100 = new int[] {2130969095, 2130969154, 2130969340, 2130969424, 2130969430};
    ATTRS_101 = new int[] {16842931, 16842964, 16842973, 16843039, 2130968683, 2130968940, 2130968941, 2130968969,
        2130968978, 2130969095, 2130969146, 2130969148, 2130969150, 2130969151, 2130969152, 2130969153,
        2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165,
        2130969169, 2130969172, 2130969173, 2130969338, 2130969516, 2130969524, 2130969587, 2130969588,
        2130969589, 2130969590, 2130969749};
    ATTRS_102 = new int[] {2130968782, 2130969633};
    ATTRS_103 = new int[] {2130968637, 2130968955, 2130968956, 2130968957, 2130969259, 2130969328, 2130969335, 2130969399,
        2130969408, 2130969420, 2130969494, 2130969558, 2130969559, 2130969560, 2130969561, 2130969562,
        2130969750, 2130969751, 2130969752};
    ATTRS_104 = new int[] {16843126, 16843465, 2130969421};
    ATTRS_105 = new int[] {2130969572};
    ATTRS_106 = new int[] {16842972, 16843551, 2130969227, 2130969394, 2130969787};
    ATTRS_107 = new int[] {2130969314};
    ATTRS_108 = new int[] {2130969345, 2130969779};
    ATTRS_109 = new int[] {2130969423, 2130969429};
    ATTRS_110 = new int[] {16842948, 16842987, 16842993, 2130969031, 2130969032, 2130969033, 2130969034, 2130969035,
        2130969187, 2130969492, 2130969549, 2130969564};
    ATTRS_111 = new int[] {2130969140};
    ATTRS_112 = new int[] {2130968673};
    ATTRS_113 = new int[] {16842970, 16843039, 16843296, 16843364, 2130968787, 2130968862, 2130968927, 2130969090,
        2130969122, 2130969184, 2130969473, 2130969474, 2130969504, 2130969505, 2130969591, 2130969600,
        2130969788};
    ATTRS_114 = new int[] {2130968889, 2130968890, 2130968891, 2130968892, 2130968893, 2130968895, 2130968896, 2130968897,
        2130968898, 2130968899};
    ATTRS_115 = new int[] {2130968878, 2130968879, 2130968880, 2130968881, 2130968882, 2130968883, 2130968884, 2130969516,
        2130969524, 2130969584, 2130969585};
    ATTRS_116 = new int[] {16842766, 16842788, 16843078, 16843486, 16843487, 2130969093, 2130969094, 2130969178, 2130969179,
        2130969705, 2130969706, 2130969710, 2130969711, 2130969712, 2130969716, 2130969717, 2130969718,
        2130969722, 2130969754, 2130969755, 2130969756, 2130969761};
    ATTRS_117 = new int[] {2130969546, 2130969547, 2130969548};
    ATTRS_118 = new int[] {16843039, 2130968613, 2130968629, 2130968651, 2130968654, 2130968655, 2130968978, 2130969329,
        2130969516, 2130969524};
    ATTRS_119 = new int[] {16842930, 16843126, 16843131, 16843362, 2130969460};
    ATTRS_120 = new int[] {16842960, 2130968869};
    ATTRS_121 = new int[] {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    ATTRS_122 = new int[] {16843161};
    ATTRS_123 = new int[] {2130968928};
    ATTRS_124 = new int[] {16843044, 16843045, 16843074, 2130969534, 2130969557, 2130969601, 2130969602, 2130969604,
        2130969713, 2130969714, 2130969715, 2130969753, 2130969763, 2130969764};
    ATTRS_125 = new int[] {2130969778};
    ATTRS_126 = new int[] {16842754, 16842994, 16843087};
    ATTRS_127 = new int[] {2130969605, 2130969606, 2130969607, 2130969608, 2130969609, 2130969610, 2130969611, 2130969612,
        2130969613, 2130969614, 2130969615, 2130969616, 2130969617, 2130969618, 2130969619, 2130969620,
        2130969621, 2130969622, 2130969623, 2130969624, 2130969625, 2130969626, 2130969628, 2130969630,
        2130969631, 2130969632};
    ATTRS_128 = new int[] {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
        16843108, 16843692, 16844165, 2130969074, 2130969083, 2130969638, 2130969693};
    ATTRS_129 = new int[] {2130969688};
    // ATTRS_130 holds 67 ids. The index constants reach position 66, its last entry 2130969599,
    // but skip 57 and 58.
    ATTRS_130 = new int[] {16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968688, 2130968689,
        2130968690, 2130968691, 2130968692, 2130968693, 2130968694, 2130968695, 2130968696, 2130968697,
        2130968698, 2130968900, 2130968901, 2130968902, 2130968903, 2130968904, 2130968905, 2130968984,
        2130968985, 2130968986, 2130968987, 2130968988, 2130968989, 2130968995, 2130968996, 2130968997,
        2130968998, 2130968999, 2130969001, 2130969002, 2130969006, 2130969097, 2130969098, 2130969099,
        2130969100, 2130969105, 2130969106, 2130969107, 2130969108, 2130969434, 2130969435, 2130969436,
        2130969437, 2130969438, 2130969448, 2130969449, 2130969450, 2130969462, 2130969463, 2130969464,
        2130969516, 2130969524, 2130969567, 2130969568, 2130969569, 2130969570, 2130969571, 2130969597,
        2130969598, 2130969599};
    ATTRS_131 = new int[] {16842804, 2130968990, 2130968991};
    ATTRS_132 = new int[] {16842927, 16843072, 2130968706, 2130968795, 2130968796, 2130968872, 2130968873, 2130968874,
        2130968875, 2130968876, 2130968877, 2130969278, 2130969280, 2130969330, 2130969338, 2130969402,
        2130969403, 2130969460, 2130969592, 2130969594, 2130969595, 2130969725, 2130969729, 2130969730,
        2130969731, 2130969732, 2130969733, 2130969734, 2130969736, 2130969737};
    ATTRS_133 = new int[] {16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968654};
    ATTRS_134 = new int[] {16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
        16843770, 16843840, 2130969765};
    ATTRS_135 = new int[] {16842960, 2130968644, 2130968865, 2130968866, 2130968973, 2130969186, 2130969391, 2130969439,
        2130969565, 2130969766, 2130969768};
    ATTRS_136 = new int[] {2130968869, 2130969486, 2130969487, 2130969488, 2130969489};
    ATTRS_137 = new int[] {16842752, 16842970, 2130969425, 2130969428, 2130969703};
    ATTRS_138 = new int[] {16842964, 2130968654, 2130968655};
    ATTRS_139 = new int[] {16842948};
    // ATTRS_140 is the last group, {16842960, 16842994, 16842995}, and no index constant refers to
    // it.
    ATTRS_140 = new int[] {16842960, 16842994, 16842995};
  }
}
