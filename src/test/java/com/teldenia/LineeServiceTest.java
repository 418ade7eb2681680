/*
 * Checks how LineeService.getAllFermate merges the stops of all of a line's routes. Stops appear
 * in the order they are first met, and each appears only once.
 */
package com.teldenia;

import static org.junit.Assert.assertEquals;

import com.teldenia.util.LineeService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class LineeServiceTest {

	@Test
	public void allFermateMergesTheRoutesInFirstSeenOrderWithoutRepeats() throws Exception {
		Device.install();
		LineeService service = LineeService.getInstance();
		assertEquals(Arrays.asList("Piazza Italia", "Via Roma", "Sennori Municipio", "Sorso Piazza Garibaldi",
				"Viale Italia"), service.getAllFermate("Linea SO"));
		// Linea 1's two directions hold the same stops, so the merge equals the Via Roma>Ottava
		// route: the reverse route adds nothing new.
		assertEquals(service.getRotte("Linea 1", "Via Roma>Ottava"), service.getAllFermate("Linea 1"));
	}
}
