/*
 * Carries yearly batch score lines for two streams, each a list of Batch entries pairing a year
 * with its lines.
 */
package com.bratezo.superwish.model.contact;

import java.util.List;

/**
 * 理科、文科各年的批次线
 */
public class BatchData {
	public List<Batch> li_pici;
	public List<Batch> wen_pici;
	
	public static class Batch {
		public int year;
		public List<Integer> lines; 
	}
}
