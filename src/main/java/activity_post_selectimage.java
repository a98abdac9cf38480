/**
 * Declares an empty public class with no fields, methods or behavior.
 */
public class activity_post_selectimage {}
