package com.brivovo.tjrenyi;

import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

/**
 * The start command (README): from the launcher to the main tab screen, printing what it shows.
 * As a test it checks that the start-up (J1) and the guide pages (J2) reach the tabs with the
 * home tab's categories that the server sent.
 */
public class AppStart extends AppDriver {
	@Test
	public void startsToTheMainTabs() {
		start();
		waitFor("home tab content", () -> screenTexts().contains("招牌菜"));
		List<String> texts = screenTexts();
		System.out.println("Showing: " + current.getClass().getName());
		for (String t : texts) System.out.println("  " + t);
		assertTrue(texts.toString(), texts.contains("招牌菜"));
	}
}
