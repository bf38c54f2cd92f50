package com.zaldevel.frontend.superactivities;

/**
 * Base of the trivia and quiz main screens, which host their question pagers.
 */
public class MIHFragmentActivity extends MIHAppCompactActivity {
}
