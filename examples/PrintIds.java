import app.res.ResourceIds;

/** Prints a few ids, each read by its group-qualified name. The same name a differs by group. */
public class PrintIds {
  /**
   * The fields are not final, so each line reads the value held at run time, not a constant copied
   * in when this class was compiled.
   */
  public static void main(String[] args) {
    System.out.println("AttrIdGroupA.a    = " + ResourceIds.AttrIdGroupA.a);
    System.out.println("LayoutIdGroup.a   = " + ResourceIds.LayoutIdGroup.a);
    System.out.println("MipmapIdGroup.a   = " + ResourceIds.MipmapIdGroup.a);
    System.out.println("StringIdGroupA.a  = " + ResourceIds.StringIdGroupA.a);
    System.out.println("StringIdGroupB.a  = " + ResourceIds.StringIdGroupB.a);
    System.out.println("ColorIdGroup.A    = " + ResourceIds.ColorIdGroup.A);
    System.out.println("DimenIdGroup.A    = " + ResourceIds.DimenIdGroup.A);
    System.out.println("DrawableIdGroup.A = " + ResourceIds.DrawableIdGroup.A);
  }
}
