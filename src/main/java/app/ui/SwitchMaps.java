/*
 * Lookup tables that turn enum ordinals into fixed case numbers, so an int switch elsewhere keeps
 * its cases even if constants are reordered. The first table, named for OverviewType, is sized and
 * indexed by LayoutStyle and numbers 23 constants from 1 to 23; the second numbers three
 * ViewStyleType constants from 1 to 3. Any ordinal not listed reads 0, which matches no numbered
 * case and so falls to a default branch.
 */
package app.ui;

import app.briritia.briritia.app.model.gson.startup.LayoutStyle;
import app.briritia.briritia.app.model.gson.startup.ViewStyleType;

/**
 * Abstract with only static members, so it is never instantiated; the tables are filled once when
 * the class is first used.
 */
public abstract class SwitchMaps
{
  /**
   * Sized by LayoutStyle.values().length so every ordinal has a slot, including constants this
   * block does not list.
   */
  public static final int[] $SwitchMap$app$briritia$briritia$app$model$gson$startup$OverviewType = new int[LayoutStyle.values().length];
  /**
   * Assigned at the end of the static block, after the first table is filled.
   */
  public static final int[] $SwitchMap$app$briritia$briritia$app$model$gson$startup$ViewType;

  static
  {
    try {
      // OVERVIEW_IMAGELEFT_1 gets case number 1. If a constant no longer exists at run time the
      // lookup throws NoSuchFieldError; catching it leaves that slot at 0 instead of failing class
      // initialisation.
      $SwitchMap$app$briritia$briritia$app$model$gson$startup$OverviewType[LayoutStyle.OVERVIEW_IMAGELEFT_1.ordinal()] = 1;
    }
    catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$app$briritia$briritia$app$model$gson$startup$OverviewType[LayoutStyle.OVERVIEW_IMAGELEFT_2.ordinal()] = 2;
    }
    catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$app$briritia$briritia$app$model$gson$startup$OverviewType[LayoutStyle.OVERVIEW_IMAGELEFT_3.ordinal()] = 3;
    }
    catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$app$briritia$briritia$app$model$gson$startup$OverviewType[LayoutStyle.OVERVIEW_IMAGELEFT_4.ordinal()] = 4;
    }
    catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$app$briritia$briritia$app$model$gson$startup$OverviewType[LayoutStyle.OVERVIEW_IMAGELEFT_5.ordinal()] = 5;
    }
    catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$app$briritia$briritia$app$model$gson$startup$OverviewType[LayoutStyle.OVERVIEW_1_ROW_1.ordinal()] = 6;
    }
    catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$app$briritia$briritia$app$model$gson$startup$OverviewType[LayoutStyle.OVERVIEW_1_ROW_2.ordinal()] = 7;
    }
    catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$app$briritia$briritia$app$model$gson$startup$OverviewType[LayoutStyle.OVERVIEW_S_ROW_1.ordinal()] = 8;
    }
    catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$app$briritia$briritia$app$model$gson$startup$OverviewType[LayoutStyle.OVERVIEW_2_ROW_1.ordinal()] = 9;
    }
    catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$app$briritia$briritia$app$model$gson$startup$OverviewType[LayoutStyle.OVERVIEW_2_ROW_2.ordinal()] = 10;
    }
    catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$app$briritia$briritia$app$model$gson$startup$OverviewType[LayoutStyle.OVERVIEW_2_ROW_3.ordinal()] = 11;
    }
    catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$app$briritia$briritia$app$model$gson$startup$OverviewType[LayoutStyle.OVERVIEW_2_ROW_4.ordinal()] = 12;
    }
    catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$app$briritia$briritia$app$model$gson$startup$OverviewType[LayoutStyle.OVERVIEW_2_ROW_5.ordinal()] = 13;
    }
    catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$app$briritia$briritia$app$model$gson$startup$OverviewType[LayoutStyle.OVERVIEW_2_ROW_6.ordinal()] = 14;
    }
    catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$app$briritia$briritia$app$model$gson$startup$OverviewType[LayoutStyle.OVERVIEW_2_ROW_7.ordinal()] = 15;
    }
    catch (NoSuchFieldError e) {}
    try {
      // The constants named as duplicates still get their own numbers, 16 and 17, so a switch may
      // handle them apart from OVERVIEW_2_ROW_4 and OVERVIEW_2_ROW_7 or share a case body.
      $SwitchMap$app$briritia$briritia$app$model$gson$startup$OverviewType[LayoutStyle.OVERVIEW_2_ROW_8_DUPLICATE_OF_OVERVIEW_2_ROW_4.ordinal()] = 16;
    }
    catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$app$briritia$briritia$app$model$gson$startup$OverviewType[LayoutStyle.OVERVIEW_2_ROW_9_DUPLICATE_OF_OVERVIEW_2_ROW_7.ordinal()] = 17;
    }
    catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$app$briritia$briritia$app$model$gson$startup$OverviewType[LayoutStyle.OVERVIEW_2_ROW_10.ordinal()] = 18;
    }
    catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$app$briritia$briritia$app$model$gson$startup$OverviewType[LayoutStyle.OVERVIEW_2_ROW_11.ordinal()] = 19;
    }
    catch (NoSuchFieldError e) {}
    try {
      // Numbers follow the order listed here, not the digits in the names: OVERVIEW_2_ROW_13
      // directly follows OVERVIEW_2_ROW_11 and gets 20.
      $SwitchMap$app$briritia$briritia$app$model$gson$startup$OverviewType[LayoutStyle.OVERVIEW_2_ROW_13.ordinal()] = 20;
    }
    catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$app$briritia$briritia$app$model$gson$startup$OverviewType[LayoutStyle.OVERVIEW_2_ROW_D1.ordinal()] = 21;
    }
    catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$app$briritia$briritia$app$model$gson$startup$OverviewType[LayoutStyle.OVERVIEW_3_ROW_1.ordinal()] = 22;
    }
    catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$app$briritia$briritia$app$model$gson$startup$OverviewType[LayoutStyle.OVERVIEW_3_ROW_2.ordinal()] = 23;
    }
    catch (NoSuchFieldError e) {}
    // Sized by ViewStyleType.values().length, so it is independent of the LayoutStyle table above.
    $SwitchMap$app$briritia$briritia$app$model$gson$startup$ViewType = new int[ViewStyleType.values().length];
    try {
      // VIEW_1, VIEW_2 and VIEW_3 get 1, 2 and 3; any other ViewStyleType ordinal reads 0.
      $SwitchMap$app$briritia$briritia$app$model$gson$startup$ViewType[ViewStyleType.VIEW_1.ordinal()] = 1;
    }
    catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$app$briritia$briritia$app$model$gson$startup$ViewType[ViewStyleType.VIEW_2.ordinal()] = 2;
    }
    catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$app$briritia$briritia$app$model$gson$startup$ViewType[ViewStyleType.VIEW_3.ordinal()] = 3;
    }
    catch (NoSuchFieldError e) {}
  }
}
