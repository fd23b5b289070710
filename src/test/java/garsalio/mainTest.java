/*
 * Checks that main prints each argument on its own line, capturing Clojure's output in a string.
 */
package garsalio;

import static org.junit.Assert.assertEquals;

import clojure.lang.RT;
import clojure.lang.Var;
import java.io.StringWriter;
import org.junit.Test;

public class mainTest
	{
	@Test
	public void printsEachArgumentOnItsOwnLine()
		{
		StringWriter out = new StringWriter();
		// Binding RT.OUT on this thread sends printing to the StringWriter.
		Var.pushThreadBindings(RT.map(RT.OUT, out));
		try
			{
			main.main(new String[]{"a", "b"});
			}
		finally
			{
			// Popping in finally stops the binding leaking when main throws.
			Var.popThreadBindings();
			}
		assertEquals("a\nb\n", out.toString());
		}
	}
