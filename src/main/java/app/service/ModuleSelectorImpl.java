/*
 * Holds three unrelated roles. It clears a List for reuse and trims repeated blocks out of a stack
 * trace. It also chooses between a module's local and remote version, recording both versions and
 * a selection in a ColorScheme.
 */
package app.service;

import search.ColorScheme;

import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import trace.StackTraceTrimmer;
import pool.Resettable;

public final class ModuleSelectorImpl implements ModuleSelector, StackTraceTrimmer, Resettable
{
	/**
	 * The argument must be a List, or the cast throws.
	 */
	@Override
	public void reset(Object object)
	{
		((List<?>) object).clear();
	}

	@Override
	public StackTraceElement[] trim(StackTraceElement[] stackTrace)
	{
		// Maps each element to the index where it was last seen as a block start. The distance
		// from that index to the current one is the length of the candidate repeated block.
		Map<StackTraceElement, Integer> lastIndices = new HashMap<>();
		StackTraceElement[] trimmed = new StackTraceElement[stackTrace.length];
		int trimmedIndex = 0;
		int repeatCount = 1;

		for (int index = 0; index < stackTrace.length; index++)
		{
			StackTraceElement element = stackTrace[index];
			Integer previousIndex = lastIndices.get(element);
			int blockLength = 0;
			boolean repeated = false;
			if (previousIndex != null)
			{
				blockLength = index - previousIndex;
				// A block that would run past the end of the trace is not counted as a repeat.
				if (index + blockLength <= stackTrace.length)
				{
					repeated = true;
					for (int offset = 0; offset < blockLength; offset++)
					{
						if (!stackTrace[previousIndex + offset].equals(stackTrace[index + offset]))
						{
							repeated = false;
							break;
						}
					}
				}
			}

			int lastIndex = index;
			if (repeated)
			{
				// A repeated block is copied at most ten times in a row, later copies are skipped
				if (repeatCount < 10)
				{
					System.arraycopy(stackTrace, index, trimmed, trimmedIndex, blockLength);
					trimmedIndex += blockLength;
					repeatCount++;
				}
				// The loop skips past the whole matched block, whether or not it was copied. For
				// example, twelve back-to-back copies of A,B keep the first copy plus nine
				// repeats, which is ten blocks, and drop the last two.
				lastIndex = index + blockLength - 1;
			}
			else
			{
				trimmed[trimmedIndex++] = stackTrace[index];
				repeatCount = 1;
			}
			lastIndices.put(element, index);
			index = lastIndex;
		}

		StackTraceElement[] result = new StackTraceElement[trimmedIndex];
		System.arraycopy(trimmed, 0, result, 0, trimmedIndex);
		// Nothing was dropped, so the input array itself is returned rather than the copy.
		if (trimmedIndex < stackTrace.length)
		{
			return result;
		}

		return stackTrace;
	}

	@Override
	public ColorScheme selectModule(Context context, String moduleName, VersionProvider versionProvider)
	{
		ColorScheme scheme = new ColorScheme();
		scheme.localVersion = versionProvider.getLocalVersion(context, moduleName);
		int remoteVersion;
		// A missing local module (version 0) forces the remote lookup flag to true.
		if (scheme.localVersion != 0)
		{
			remoteVersion = versionProvider.getRemoteVersion(context, moduleName, false);
			scheme.remoteVersion = remoteVersion;
		}
		else
		{
			remoteVersion = versionProvider.getRemoteVersion(context, moduleName, true);
			scheme.remoteVersion = remoteVersion;
		}

		int localVersion = scheme.localVersion;
		// Selection 0 means that neither a local nor a remote version exists.
		if (localVersion == 0 && remoteVersion == 0)
		{
			scheme.selection = 0;
			return scheme;
		}

		// -1 picks the local module, 1 the remote one
		if (localVersion >= remoteVersion)
		{
			scheme.selection = -1;
		}
		else
		{
			scheme.selection = 1;
		}

		return scheme;
	}
}
