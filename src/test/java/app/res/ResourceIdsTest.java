/*
 * Checks, by reflection, that each nested group of ResourceIds holds public, static, non-final int
 * fields. Each group's values must lie above every value in the groups listed before it. Three
 * groups must also follow a formula from their field names and fill a gapless run of values.
 * GROUPS supplies the order, and the first test writes LayoutIdGroup.a and restores it before
 * returning.
 */
package app.res;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.HashSet;
import org.junit.Test;

public class ResourceIdsTest {
  /** The groups in declaration order, which reflection does not report. */
  private static final Class<?>[] GROUPS = {
    ResourceIds.AttrIdGroupA.class,
    ResourceIds.ColorIdGroup.class,
    ResourceIds.DimenIdGroup.class,
    ResourceIds.DrawableIdGroup.class,
    ResourceIds.LayoutIdGroup.class,
    ResourceIds.MipmapIdGroup.class,
    ResourceIds.StringIdGroupA.class,
    ResourceIds.StringIdGroupB.class,
  };

  /**
   * A name's first character indexes this string, giving a position from 0 to 51, so each tier
   * holds 52 slots.
   */
  private static final String STEMS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
  /**
   * A second character at index i gives tier i + 1; a one-letter name is tier 0. For example, "b3"
   * has position 1 and tier 4, so its value is base + 209.
   */
  private static final String SUFFIXES = "0123456789abcdefghi";

  @Test
  public void qualifiedNameReadsItsOwnGroupsValue() {
    assertEquals(2130771980, ResourceIds.AttrIdGroupA.a);
    assertEquals(2131558400, ResourceIds.LayoutIdGroup.a);
    assertEquals(2131623936, ResourceIds.MipmapIdGroup.a);
    assertEquals(2131689649, ResourceIds.StringIdGroupA.a);
    assertEquals(2131755176, ResourceIds.StringIdGroupB.a);

    // The finally block restores the old value even if the assertion fails, so the write does not
    // leak into later tests in the same JVM.
    int saved = ResourceIds.LayoutIdGroup.a;
    try {
      ResourceIds.LayoutIdGroup.a = 7;
      assertEquals(7, ResourceIds.LayoutIdGroup.a);
    } finally {
      ResourceIds.LayoutIdGroup.a = saved;
    }
  }

  @Test
  public void everyGroupKeepsItsOwnRisingRangeOfPublicStaticInts() throws Exception {
    // Comparing sets ignores order but fails on any missing or extra nested class.
    assertEquals(
        new HashSet<>(Arrays.asList(GROUPS)),
        new HashSet<>(Arrays.asList(ResourceIds.class.getDeclaredClasses())));
    // Starting at 0 means the first group only has to hold positive values.
    int previousMax = 0;
    for (Class<?> group : GROUPS) {
      int max = previousMax;
      for (Field field : group.getDeclaredFields()) {
        String where = group.getSimpleName() + "." + field.getName();
        int modifiers = field.getModifiers();
        assertTrue(where, Modifier.isPublic(modifiers) && Modifier.isStatic(modifiers));
        assertFalse(where, Modifier.isFinal(modifiers));
        assertEquals(where, int.class, field.getType());
        int value = field.getInt(null);
        assertTrue(where + " = " + value, value > 0 && value < Integer.MAX_VALUE);
        // Lying above every earlier group's values also keeps a value out of two groups.
        assertTrue(where + " lies at or below an earlier group", value > previousMax);
        max = Math.max(max, value);
      }
      // Carrying max forward keeps the bound unchanged when a group has no fields.
      previousMax = max;
    }
  }

  @Test
  public void runGroupsFollowTheirFormulaAndFillTheirRun() throws Exception {
    assertRun(ResourceIds.DimenIdGroup.class, 2131231057, 1000);
    assertRun(ResourceIds.DrawableIdGroup.class, 2131427374, 1000);
    assertRun(ResourceIds.StringIdGroupA.class, 2131689649, 300);
  }

  /** Checks value = base + 52 * tier + position for each field and that the fields fill the run. */
  private static void assertRun(Class<?> group, int base, int count) throws Exception {
    Field[] fields = group.getDeclaredFields();
    int min = Integer.MAX_VALUE;
    int max = Integer.MIN_VALUE;
    for (Field field : fields) {
      // "if" is a Java keyword and cannot be a field name, so the field ifResource stands for that
      // slot.
      String slot = field.getName().equals("ifResource") ? "if" : field.getName();
      String where = group.getSimpleName() + "." + field.getName();
      int position = STEMS.indexOf(slot.charAt(0));
      int tier = slot.length() == 1 ? 0 : SUFFIXES.indexOf(slot.charAt(1)) + 1;
      // A second character missing from SUFFIXES gives indexOf -1 and so tier 0, which this check
      // rejects.
      assertTrue(where, slot.length() <= 2 && position >= 0 && (slot.length() == 1 || tier > 0));
      int value = field.getInt(null);
      assertEquals(where, base + 52 * tier + position, value);
      min = Math.min(min, value);
      max = Math.max(max, value);
    }
    // Distinct names give distinct values, so count values spanning base to base + count - 1 fill
    // every value in the run.
    assertEquals(group.getSimpleName(), count, fields.length);
    assertEquals(group.getSimpleName(), base, min);
    assertEquals(group.getSimpleName(), base + count - 1, max);
  }
}
