<?xml version="1.0" encoding="UTF-8"?>
<!-- Stand-in catalogue served by the stub server: made-up cartoons. -->
<catalogue>
<category cat="Kitchen Chases" d="Chases through the house and the kitchen" w="Kitchen_Chases" tot="4"><cartoon id="Midnight Snack Raid" v="vid001" y="1941" d="8" i="3" list=""/><cartoon id="The Cheese Heist" v="vid002" y="1943" d="7" i="25" list=""/><cartoon id="Broom Closet Blues" v="vid003" y="1943" d="" list=""/><cartoon id="Pantry Panic" v="vid004" y="1950" d="7" i="26" list=""/></category>
<category cat="Garden Capers" d="Trouble out of doors" w="Garden_Capers" tot="3"><cartoon id="Lawn Mower Mayhem" v="vid005" y="1950" d="6" i="1" list=""/><cartoon id="The Garden Hose" v="vid006" y="" d="7" list=""/><cartoon id="Picnic Trouble" v="0" y="1952" d="8" i="12" list=""/></category>
<category cat="Holiday Specials" d="Snow, feasts and presents" w="Holiday_Specials" tot="3"><cartoon id="Snowball Fight" v="vid007" y="1952" d="9" i="40" list="PLholiday"/><cartoon id="Winter Feast" v="vid008" y="1955" d="8" list=""/><cartoon id="Night Before the Chase" v="vid009" y="1941" d="" i="7" list=""/></category>
<category cat="Short Gags" d="A few minutes each" w="Short_Gags" tot="2"><cartoon id="Cat Nap" v="vid010" y="1955" d="3" i="18" list=""/><cartoon id="The Midnight Mouse" v="vid011" y="1958" d="6"/></category>
</catalogue>
