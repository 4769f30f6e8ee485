package unnamed;

/**
 * Both arrays hold 12 resource ids. ImagePickListener indexes thumbIds by list position, so that
 * list must not exceed 12 items.
 */
public class FrameResIds {

    public static int[] thumbIds = {
            2131165307, 2131165311, 2131165312, 2131165313, 2131165314, 2131165315, 2131165316,
            2131165317, 2131165318, 2131165308, 2131165309, 2131165310
    };

    public static int[] iconIds = {
            2131165294, 2131165298, 2131165299, 2131165300, 2131165301, 2131165302, 2131165303,
            2131165304, 2131165305, 2131165295, 2131165296, 2131165297
    };
}
